/*
 * Marks a batch of queued pings as IN_FLIGHT and stamps all of them with one shared inFlightSince
 * time. This happens in a single UPDATE inside a transaction, and the call returns Unit.INSTANCE.
 * The SQL has one placeholder per id after the timestamp placeholder.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

public final class MarkInFlightCallable implements Callable {
    public final QueuedPingDao_Impl dao;
    public final ArrayList clientPingIds;
    public final long inFlightSince;

    public MarkInFlightCallable(QueuedPingDao_Impl dao, ArrayList clientPingIds, long inFlightSince) {
        this.dao = dao;
        this.clientPingIds = clientPingIds;
        this.inFlightSince = inFlightSince;
    }

    @Override
    public final Object call() {
        StringBuilder sb = new StringBuilder("\n        UPDATE queued_ping\n        SET uploadState = 'IN_FLIGHT', inFlightSince = ?\n        WHERE clientPingId IN (");
        ArrayList ids = this.clientPingIds;
        // For ids ["a", "b"] the SQL reads inFlightSince = ? ... IN (?,?). It is bound as 1 to the
        // timestamp, 2 to "a" and 3 to "b", and ids missing from the table change nothing.
        StringUtil.appendPlaceholders(sb, ids.size());
        sb.append(")");
        sb.append("\n");
        sb.append("        ");
        SupportSQLiteStatement statement = this.dao.database.compileStatement(sb.toString());
        // The timestamp takes the first placeholder, the ids follow from index 2.
        statement.bindLong(1, this.inFlightSince);
        Iterator it = ids.iterator();
        int index = 2;
        while (it.hasNext()) {
            // The cast requires every element to be a String, and any other element throws
            // ClassCastException before the transaction begins.
            statement.bindString(index, (String) it.next());
            index++;
        }
        RoomDatabase database = this.dao.database;
        // Everything is bound before beginTransaction(). setTransactionSuccessful() is reached only
        // when executeUpdateDelete() returns normally, and endTransaction() runs on every path.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
