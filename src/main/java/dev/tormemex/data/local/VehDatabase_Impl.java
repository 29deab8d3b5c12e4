/*
 * Gives the Room database its concrete parts. The open helper creates, checks and drops the two
 * tables. The invalidation tracker drives the Flow queries, clearAllTables empties both tables,
 * and the two DAOs are each made once and then cached. Room calls createOpenHelper and
 * createInvalidationTracker while it sets the database up, and the delegate's callbacks then run
 * as SQLite opens the file. All DAO access goes through the double-checked getters at the end,
 * which share the volatile fields.
 */
package dev.tormemex.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.DeviceEventDao;
import dao.QueuedPingDao_Impl;

import dao.QueuedPingDao;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** VehDatabase as Room 2.6 generates it: schema version 1, tables queued_ping and device_event. */
public final class VehDatabase_Impl extends VehDatabase {
    /**
     * volatile, so a thread that reads the field outside the lock in queuedPingDao or
     * deviceEventDao sees a fully built DAO.
     */
    private volatile QueuedPingDao _queuedPingDao;
    private volatile DeviceEventDao _deviceEventDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 is the schema version this delegate describes, matching the version 1 in
        // VehDatabase's @Database annotation.
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Column types and NOT NULL flags here must agree with the TableInfo built in
                // onValidateSchema, or a freshly created file fails its own check; for example,
                // speedKmh has no NOT NULL, so its Column passes false.
                db.execSQL("CREATE TABLE IF NOT EXISTS `queued_ping` (`clientPingId` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `speedKmh` REAL, `heading` REAL, `accuracyM` REAL, `altitudeM` REAL, `batteryLevel` INTEGER, `isCharging` INTEGER, `isMoving` INTEGER NOT NULL, `recordedAt` INTEGER NOT NULL, `uploadState` TEXT NOT NULL, `attemptCount` INTEGER NOT NULL, `inFlightSince` INTEGER, PRIMARY KEY(`clientPingId`))");
                // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows
                // are deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `device_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `detail` TEXT, `occurredAt` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity hash, the same string passed to RoomOpenHelper below;
                // on later opens Room compares the stored value with it to notice a schema that
                // changed without a version bump.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9a427eb16bca8180f44ec9f026576d0c')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the two entity tables are dropped; room_master_table stays, and the
                // registered callbacks learn of the destructive migration afterwards.
                db.execSQL("DROP TABLE IF EXISTS `queued_ping`");
                db.execSQL("DROP TABLE IF EXISTS `device_event`");
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set first, so the database object holds the open connection before
                // the invalidation tracker starts watching it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes Room's FTS sync triggers before any migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected shape of queued_ping. Each Column takes the name, SQL type, NOT NULL
                // flag, position in the primary key (0 when outside it), default value and origin.
                HashMap<String, TableInfo.Column> pingColumns = new HashMap<>(14);
                // clientPingId is the only primary-key column, at position 1.
                pingColumns.put("clientPingId", new TableInfo.Column("clientPingId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                pingColumns.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                pingColumns.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                pingColumns.put("speedKmh", new TableInfo.Column("speedKmh", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                pingColumns.put("heading", new TableInfo.Column("heading", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                pingColumns.put("accuracyM", new TableInfo.Column("accuracyM", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                pingColumns.put("altitudeM", new TableInfo.Column("altitudeM", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                pingColumns.put("batteryLevel", new TableInfo.Column("batteryLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                pingColumns.put("isCharging", new TableInfo.Column("isCharging", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                pingColumns.put("isMoving", new TableInfo.Column("isMoving", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                pingColumns.put("recordedAt", new TableInfo.Column("recordedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                pingColumns.put("uploadState", new TableInfo.Column("uploadState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                pingColumns.put("attemptCount", new TableInfo.Column("attemptCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                pingColumns.put("inFlightSince", new TableInfo.Column("inFlightSince", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The two empty sets mean the table is expected to have no foreign keys and no
                // indices.
                TableInfo pingInfo = new TableInfo("queued_ping", pingColumns, new HashSet<>(0), new HashSet<>(0));
                // Reads the actual columns, keys and indices from the open file; a missing table
                // reads back with no columns, so it fails the comparison as well.
                TableInfo pingExisting = TableInfo.read(db, "queued_ping");
                // Example: a file whose queued_ping lacks inFlightSince reads back with 13
                // columns, so the comparison fails and validation stops here, before device_event
                // is checked. Room then refuses to open the database and reports this Expected and
                // Found text.
                if (!pingInfo.equals(pingExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "queued_ping(dao.QueuedPing).\n Expected:\n" + pingInfo + "\n Found:\n" + pingExisting);
                }
                HashMap<String, TableInfo.Column> eventColumns = new HashMap<>(5);
                eventColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                eventColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                eventColumns.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                eventColumns.put("occurredAt", new TableInfo.Column("occurredAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                eventColumns.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo eventInfo = new TableInfo("device_event", eventColumns, new HashSet<>(0), new HashSet<>(0));
                TableInfo eventExisting = TableInfo.read(db, "device_event");
                if (!eventInfo.equals(eventExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "device_event(dao.DeviceEventRecord).\n Expected:\n" + eventInfo + "\n Found:\n" + eventExisting);
                }
                // Both tables matched, so no message is needed.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "9a427eb16bca8180f44ec9f026576d0c");
        // Uses the file name from the builder's configuration, tracking.db for this app, together
        // with the callback above.
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openCallback).build();
        // The helper factory comes from the builder configuration; no file is opened until the
        // helper is first asked for a database.
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    /**
     * The two empty maps declare no shadow tables and no views to track.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The Flow queries re-run when one of these tables changes.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "queued_ping", "device_event");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // The two deletes share one transaction, so either both tables are emptied or, if one
            // throws, endTransaction rolls both back.
            beginTransaction();
            db.execSQL("DELETE FROM `queued_ping`");
            db.execSQL("DELETE FROM `device_event`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so when this runs within an outer
            // transaction the file is not compacted.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Neither DAO needs type converters, so each maps to an empty list.
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(QueuedPingDao.class, Collections.emptyList());
        converters.put(DeviceEventDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    public QueuedPingDao queuedPingDao() {
        // Fast path without the lock once the DAO exists.
        if (_queuedPingDao != null) {
            return _queuedPingDao;
        }
        synchronized (this) {
            // Checked again under the lock, so two threads that both saw null above still create
            // only one DAO.
            if (_queuedPingDao == null) {
                _queuedPingDao = new QueuedPingDao_Impl(this);
            }
            return _queuedPingDao;
        }
    }

    @Override
    public DeviceEventDao deviceEventDao() {
        if (_deviceEventDao != null) {
            return _deviceEventDao;
        }
        synchronized (this) {
            if (_deviceEventDao == null) {
                // Same double-checked pattern as queuedPingDao, giving one DeviceEventDao per
                // database.
                _deviceEventDao = new DeviceEventDao(this);
            }
            return _deviceEventDao;
        }
    }
}
