/*
 * Implements the queued_ping DAO on Room. Each method hands its SQL work to a callable object and
 * suspends the caller through CoroutinesRoom until the result is ready. Calls that pass true run
 * the callable inside a transaction. The SELECT-based calls pass false together with a
 * cancellation signal, so cancelling the coroutine can abort the query. The constructor builds the
 * insert adapter and the two shared statements once per DAO, and VehDatabase_Impl caches the DAO,
 * so each is made once per database.
 */
package dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import dev.tormemex.data.local.VehDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * The queued_ping DAO, Room's implementation of dao.QueuedPingDao. Each method runs
 * one of the callables of this package, which read the fields below.
 */
public final class QueuedPingDao_Impl implements QueuedPingDao {
    public final RoomDatabase database;
    public final QueuedPingInsertAdapter insertAdapter;
    public final DaoSharedStatement recoverStaleInFlightStatement;
    public final DaoSharedStatement trimToCapStatement;

    /**
     * Takes the concrete VehDatabase_Impl, which creates this object from queuedPingDao(); every
     * field is final and set here, so the callables always find them built.
     */
    public QueuedPingDao_Impl(VehDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new QueuedPingInsertAdapter(database);
        this.recoverStaleInFlightStatement = new DaoSharedStatement(database, DaoSharedStatement.RECOVER_STALE_IN_FLIGHT);
        this.trimToCapStatement = new DaoSharedStatement(database, DaoSharedStatement.TRIM_TO_CAP);
    }

    @Override
    public final Object insertAndTrim(QueuedPing ping, int cap, Continuation<? super Integer> continuation) {
        // withTransaction runs the interface default inside one transaction on this database, so
        // any writes it makes through this DAO commit together, or are rolled back together if it
        // throws.
        return RoomDatabaseKt.withTransaction(this.database, c -> QueuedPingDaoDefaults.insertAndTrim(this, ping, cap, c), continuation);
    }

    @Override
    public final Object insert(QueuedPing ping, Continuation<? super Unit> continuation) {
        // true makes Room run the callable inside a transaction; the ping goes to the callable as
        // given.
        return CoroutinesRoom.execute(this.database, true, new DaoWriteCallable(this, 4, ping), continuation);
    }

    @Override
    public final Object trimTo(int cap, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new QueuedPingDeleteCallable(this, cap), continuation);
    }

    @Override
    public final Object count(Continuation<? super Integer> continuation) {
        // acquire takes the number of bind arguments, 0 here because the SQL has no placeholder;
        // COUNT(*) gives 0 on an empty table, never NULL.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM queued_ping", 0);
        // false means a plain read outside a transaction; the cancellation signal lets Room abort
        // the query if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new QueuedPingQueryCallable(this, query, 1), continuation);
    }

    @Override
    public final Flow<Integer> queuedCount() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM queued_ping", 0);
        // Same SQL as count, but Room re-runs it and emits again each time its invalidation
        // tracker reports a change to queued_ping.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"queued_ping"}, new QueuedPingQueryCallable(this, query, 2));
    }

    @Override
    public final Object oldestQueuedAt(Continuation<? super Long> continuation) {
        // SQL MIN yields a single NULL row when queued_ping is empty, not zero.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT MIN(recordedAt) FROM queued_ping", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new QueuedPingQueryCallable(this, query, 3), continuation);
    }

    @Override
    public final Object recoverStaleInFlight(long cutoff, Continuation<? super Integer> continuation) {
        // Runs inside a transaction, with cutoff handed to the callable together with this DAO.
        return CoroutinesRoom.execute(this.database, true, new CutoffStatementCallable(1, cutoff, this), continuation);
    }

    @Override
    public final Object nextBatch(int limit, Continuation<? super List<QueuedPing>> continuation) {
        // PENDING and FAILED rows both qualify, and only IN_FLIGHT ones are skipped; ascending
        // recordedAt returns the oldest first. Example: 250 rows, 30 of them IN_FLIGHT, with limit
        // 100, give the 100 oldest of the other 220.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM queued_ping WHERE uploadState != 'IN_FLIGHT' ORDER BY recordedAt ASC LIMIT ?", 1);
        // Bind indexes start at 1, matching the single ? in the LIMIT clause; in SQLite a limit of
        // 0 returns no rows and a negative one means no limit.
        query.bindLong(1, limit);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new QueuedPingQueryCallable(this, query, 0), continuation);
    }

    @Override
    public final Object markInFlight(List<String> ids, long now, Continuation<? super Unit> continuation) {
        // The ids are copied into a new ArrayList first, so later changes the caller makes to its
        // own list do not reach the pending write.
        return CoroutinesRoom.execute(this.database, true, new MarkInFlightCallable(this, new ArrayList<>(ids), now), continuation);
    }

    @Override
    public final Object markFailed(List<String> ids, Continuation<? super Unit> continuation) {
        // Unlike deleteByIds and markInFlight, this passes the caller's list as is, without
        // copying it.
        return CoroutinesRoom.execute(this.database, true, new DaoWriteCallable(this, 3, ids), continuation);
    }

    @Override
    public final Object deleteByIds(List<String> ids, Continuation<? super Unit> continuation) {
        // The callable casts its argument to ArrayList.
        return CoroutinesRoom.execute(this.database, true, new DaoWriteCallable(this, 2, new ArrayList<>(ids)), continuation);
    }
}
