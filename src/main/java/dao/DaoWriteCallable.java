/*
 * Runs one write or lookup against the Room database of the DAO passed as target, with variant
 * choosing the branch and argument supplying its input. Variants 0 and 4 insert one record through
 * the DAO's insert adapter. Variants 1 to 3 build an IN list with one placeholder per id and run
 * it as an update or delete. The default branch runs a prepared query and reads a boolean from it.
 * Variants 0 to 4 each run inside their own transaction and return Unit.INSTANCE, while the
 * default branch opens none and pairs with finalize() for variant 5.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * call() and finalize() both switch on variant, and each branch casts target and argument to the
 * types it expects, so a mismatched pair fails with ClassCastException only when call() runs.
 */
public final class DaoWriteCallable implements Callable {
    public final int variant;
    public final Object target;
    public final Object argument;

    public DaoWriteCallable(Object target, int variant, Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0: {
                DeviceEventDao deviceEventDao = (DeviceEventDao) this.target;
                RoomDatabase database = deviceEventDao.database;
                // setTransactionSuccessful() is reached only when the insert returns normally.
                // endTransaction() runs in finally on every path, including when the insert throws.
                database.beginTransaction();
                try {
                    deviceEventDao.insertAdapter.insert((DeviceEventRecord) this.argument);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            case 1: {
                // For ids [7, 9], appendPlaceholders adds "?,?" and the SQL ends in IN (?,?). The
                // loop then binds 7 at index 1 and 9 at index 2, so list order decides placeholder
                // order.
                StringBuilder sb = new StringBuilder("UPDATE device_event SET uploaded = 1 WHERE id IN (");
                ArrayList ids = (ArrayList) this.argument;
                StringUtil.appendPlaceholders(sb, ids.size());
                sb.append(")");
                String sql = sb.toString();
                RoomDatabase database = ((DeviceEventDao) this.target).database;
                SupportSQLiteStatement statement = database.compileStatement(sql);
                Iterator it = ids.iterator();
                int index = 1;
                while (it.hasNext()) {
                    // Each element is unboxed from Long, so a null element throws
                    // NullPointerException before any transaction starts.
                    statement.bindLong(index, (Long) it.next());
                    index++;
                }
                // The statement is built and bound before beginTransaction(), so a failure up to this
                // point skips the whole transaction.
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            case 2: {
                // Same shape as variant 1, but with clientPingId strings bound through bindString.
                // A duplicate id gets its own placeholder and still matches the same row once.
                StringBuilder sb = new StringBuilder("DELETE FROM queued_ping WHERE clientPingId IN (");
                ArrayList clientPingIds = (ArrayList) this.argument;
                StringUtil.appendPlaceholders(sb, clientPingIds.size());
                sb.append(")");
                String sql = sb.toString();
                RoomDatabase database = ((QueuedPingDao_Impl) this.target).database;
                SupportSQLiteStatement statement = database.compileStatement(sql);
                Iterator it = clientPingIds.iterator();
                int index = 1;
                while (it.hasNext()) {
                    statement.bindString(index, (String) it.next());
                    index++;
                }
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            case 3: {
                QueuedPingDao_Impl queuedPingDao = (QueuedPingDao_Impl) this.target;
                List clientPingIds = (List) this.argument;
                // One statement marks every listed ping FAILED, counts one more attempt and clears
                // inFlightSince. With ids ["a"] the SQL ends in IN (?) followed by a newline and
                // spaces, which SQLite ignores.
                StringBuilder sb = new StringBuilder("\n        UPDATE queued_ping\n        SET uploadState = 'FAILED', attemptCount = attemptCount + 1, inFlightSince = NULL\n        WHERE clientPingId IN (");
                StringUtil.appendPlaceholders(sb, clientPingIds.size());
                sb.append(")");
                sb.append("\n");
                sb.append("        ");
                SupportSQLiteStatement statement = queuedPingDao.database.compileStatement(sb.toString());
                Iterator it = clientPingIds.iterator();
                int index = 1;
                while (it.hasNext()) {
                    statement.bindString(index, (String) it.next());
                    index++;
                }
                RoomDatabase database = queuedPingDao.database;
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            case 4: {
                QueuedPingDao_Impl queuedPingDao = (QueuedPingDao_Impl) this.target;
                RoomDatabase database = queuedPingDao.database;
                database.beginTransaction();
                try {
                    queuedPingDao.insertAdapter.insert((QueuedPing) this.argument);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                // Only column 0 of the first row is read. A non-zero value gives TRUE, zero gives
                // FALSE, and an empty result also gives FALSE, so the caller cannot tell "no row"
                // from "false".
                Cursor cursor = DBUtil.query(((BooleanQueryDao) this.target).database, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    Boolean result = cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) != 0) : Boolean.FALSE;
                    return result;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only variant 5 releases the argument here. The default branch of call() never does.
        switch (this.variant) {
            case 5:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                // Every variant other than 5 falls through to Object's finalize().
                super.finalize();
                return;
        }
    }
}
