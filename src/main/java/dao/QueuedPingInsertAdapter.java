package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import dev.tormemex.data.local.VehDatabase_Impl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binds a QueuedPing to the 14 placeholders of createQuery(). Index n must stay aligned with the nth column
 * listed in the SQL.
 */
public final class QueuedPingInsertAdapter extends EntityInsertionAdapter {
    public QueuedPingInsertAdapter(VehDatabase_Impl database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // With INSERT OR IGNORE, a row that breaks a table constraint is skipped without error,
        // and the stored row stays as it was.
        return "INSERT OR IGNORE INTO `queued_ping` (`clientPingId`,`latitude`,`longitude`,`speedKmh`,`heading`,`accuracyM`,`altitudeM`,`batteryLevel`,`isCharging`,`isMoving`,`recordedAt`,`uploadState`,`attemptCount`,`inFlightSince`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        QueuedPing queuedPing = (QueuedPing) obj;
        statement.bindString(1, queuedPing.clientPingId);
        statement.bindDouble(2, queuedPing.latitude);
        statement.bindDouble(3, queuedPing.longitude);
        Float speedKmh = queuedPing.speedKmh;
        if (speedKmh == null) {
            // Each nullable field takes bindNull() with its index when null, and its value otherwise.
            statement.bindNull(4);
        } else {
            // The float is widened for bindDouble(), which is exact. For example, 12.3f binds as
            // 12.300000190734863.
            statement.bindDouble(4, speedKmh.floatValue());
        }
        Float heading = queuedPing.heading;
        if (heading == null) {
            statement.bindNull(5);
        } else {
            statement.bindDouble(5, heading.floatValue());
        }
        Float accuracyM = queuedPing.accuracyM;
        if (accuracyM == null) {
            statement.bindNull(6);
        } else {
            statement.bindDouble(6, accuracyM.floatValue());
        }
        Double altitudeM = queuedPing.altitudeM;
        if (altitudeM == null) {
            statement.bindNull(7);
        } else {
            statement.bindDouble(7, altitudeM.doubleValue());
        }
        Integer batteryLevel = queuedPing.batteryLevel;
        if (batteryLevel == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, batteryLevel.intValue());
        }
        Boolean isCharging = queuedPing.isCharging;
        // The Boolean is stored as 1, 0 or via bindNull(9). The reader treats any non-zero value as true.
        Integer chargingFlag = isCharging == null ? null : Integer.valueOf(isCharging.booleanValue() ? 1 : 0);
        if (chargingFlag == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, chargingFlag.intValue());
        }
        statement.bindLong(10, queuedPing.isMoving ? 1 : 0);
        statement.bindLong(11, queuedPing.recordedAt);
        UploadState uploadState = queuedPing.uploadState;
        Intrinsics.checkNotNullParameter(uploadState, "state");
        // The reader turns this text back with UploadState.valueOf, so constant names are part of
        // the stored data.
        statement.bindString(12, uploadState.name());
        statement.bindLong(13, queuedPing.attemptCount);
        Long inFlightSince = queuedPing.inFlightSince;
        if (inFlightSince == null) {
            statement.bindNull(14);
        } else {
            statement.bindLong(14, inFlightSince.longValue());
        }
    }
}
