package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The shared statements of both DAOs, one SQL text per kind. Each binds one value at index 1.
 */
public final class DaoSharedStatement extends SharedSQLiteStatement {
    public static final int DELETE_EVENTS_OLDER_THAN = 0;
    public static final int RECOVER_STALE_IN_FLIGHT = 1;
    public static final int TRIM_TO_CAP = 2;

    public final int kind;

    public DaoSharedStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case DELETE_EVENTS_OLDER_THAN:
                return "DELETE FROM device_event WHERE occurredAt < ?";
            case RECOVER_STALE_IN_FLIGHT:
                return "UPDATE queued_ping SET uploadState = 'PENDING', inFlightSince = NULL WHERE uploadState = 'IN_FLIGHT' AND inFlightSince < ?";
            default:
                // Deletes the oldest rows beyond the cap. SQLite reads a negative LIMIT as no
                // limit, so MAX(0, ...) keeps a table under the cap whole.
                return "DELETE FROM queued_ping WHERE clientPingId IN (SELECT clientPingId FROM queued_ping ORDER BY recordedAt ASC LIMIT MAX(0, (SELECT COUNT(*) FROM queued_ping) - ?))";
        }
    }
}
