package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Binds cutoff at index 1 of a borrowed shared statement. Variant 0 returns Unit.INSTANCE, and every
 * other variant returns the changed-row count.
 */
public final class CutoffStatementCallable implements Callable {
    public final int variant;
    public final long cutoff;
    public final Object target;

    public CutoffStatementCallable(int variant, long cutoff, Object target) {
        this.variant = variant;
        this.target = target;
        this.cutoff = cutoff;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0: {
                DeviceEventDao deviceEventDao = (DeviceEventDao) this.target;
                RoomDatabase database = deviceEventDao.database;
                SharedSQLiteStatement sharedStatement = deviceEventDao.deleteOlderThanStatement;
                // Once the try is entered, the borrowed statement goes back through release() on
                // every path.
                SupportSQLiteStatement statement = sharedStatement.acquire();
                statement.bindLong(1, this.cutoff);
                try {
                    // The database's endTransaction() in the inner finally runs before the statement
                    // is handed back to sharedStatement.
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
            }
            default: {
                QueuedPingDao_Impl queuedPingDao = (QueuedPingDao_Impl) this.target;
                SharedSQLiteStatement sharedStatement = queuedPingDao.recoverStaleInFlightStatement;
                RoomDatabase database = queuedPingDao.database;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                statement.bindLong(1, this.cutoff);
                try {
                    database.beginTransaction();
                    try {
                        // The row count comes from executeUpdateDelete(), before setTransactionSuccessful().
                        Integer changedRows = Integer.valueOf(statement.executeUpdateDelete());
                        database.setTransactionSuccessful();
                        return changedRows;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
            }
        }
    }
}
