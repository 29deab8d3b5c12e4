/*
 * Room's insertion adapter for device_event: createQuery gives the statement, and bind fills its
 * five placeholders from one DeviceEventRecord in column order.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Binds a DeviceEventRecord to the 5 placeholders of createQuery(). */
public final class DeviceEventInsertAdapter extends EntityInsertionAdapter {

    public DeviceEventInsertAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * OR ABORT makes an insert with an existing id fail instead of replacing the row.
     */
    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next id.
        return "INSERT OR ABORT INTO `device_event` (`id`,`type`,`detail`,`occurredAt`,`uploaded`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        DeviceEventRecord deviceEventRecord = (DeviceEventRecord) obj;
        statement.bindLong(1, deviceEventRecord.id);
        statement.bindString(2, deviceEventRecord.type);
        String detail = deviceEventRecord.detail;
        // detail is nullable, so a null is bound as SQL NULL rather than passed to bindString.
        if (detail == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, detail);
        }
        statement.bindLong(4, deviceEventRecord.occurredAt);
        // SQLite has no boolean type; 1 and 0 match the uploaded = 0 filter used when selecting
        // events to upload.
        statement.bindLong(5, deviceEventRecord.uploaded ? 1 : 0);
    }
}
