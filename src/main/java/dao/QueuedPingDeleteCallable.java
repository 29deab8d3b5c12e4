package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Binds argument at index 1 of the shared int statement and returns the number of changed rows.
 */
public final class QueuedPingDeleteCallable implements Callable {
    public final QueuedPingDao_Impl dao;
    public final int argument;

    public QueuedPingDeleteCallable(QueuedPingDao_Impl dao, int argument) {
        this.dao = dao;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        QueuedPingDao_Impl queuedPingDao = this.dao;
        RoomDatabase database = queuedPingDao.database;
        SharedSQLiteStatement sharedStatement = queuedPingDao.intArgStatement;
        // Once the try is entered, the borrowed statement goes back through release() on every
        // path, after the database's endTransaction().
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, this.argument);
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
