package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Binds cap at index 1 of the trim-to-cap statement and returns the number of changed rows.
 */
public final class QueuedPingDeleteCallable implements Callable {
    public final QueuedPingDao_Impl dao;
    public final int cap;

    public QueuedPingDeleteCallable(QueuedPingDao_Impl dao, int cap) {
        this.dao = dao;
        this.cap = cap;
    }

    @Override
    public final Object call() {
        QueuedPingDao_Impl queuedPingDao = this.dao;
        RoomDatabase database = queuedPingDao.database;
        SharedSQLiteStatement sharedStatement = queuedPingDao.trimToCapStatement;
        // Once the try is entered, the borrowed statement goes back through release() on every
        // path, after the database's endTransaction().
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, this.cap);
        try {
            database.beginTransaction();
            try {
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
