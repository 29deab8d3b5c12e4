package dao;

import dev.tormemex.data.local.VehDatabase_Impl;

/**
 * Binds a QueuedPing to the 14 placeholders of d(). Index n must stay aligned with the nth column
 * listed in the SQL.
 */
public final class QueuedPingInsertAdapter extends G1.i_2 {
    public final LocalDatabase localDatabase;

    public QueuedPingInsertAdapter(LocalDatabase localDatabase, VehDatabase_Impl database) {
        super(database);
        this.localDatabase = localDatabase;
    }

    @Override
    public final String d() {
        // With INSERT OR IGNORE, a row that breaks a table constraint is skipped without error,
        // and the stored row stays as it was.
        return "INSERT OR IGNORE INTO `queued_ping` (`clientPingId`,`latitude`,`longitude`,`speedKmh`,`heading`,`accuracyM`,`altitudeM`,`batteryLevel`,`isCharging`,`isMoving`,`recordedAt`,`uploadState`,`attemptCount`,`inFlightSince`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void m(M1.j_2 statement, Object obj) {
        QueuedPing queuedPing = (QueuedPing) obj;
        statement.y(queuedPing.clientPingId, 1);
        statement.p(queuedPing.latitude, 2);
        statement.p(queuedPing.longitude, 3);
        Float speedKmh = queuedPing.speedKmh;
        if (speedKmh == null) {
            // Each nullable field takes x() with its index when null, and its value otherwise.
            statement.x(4);
        } else {
            // The float is widened for p(), which is exact. For example, 12.3f binds as
            // 12.300000190734863.
            statement.p(speedKmh.floatValue(), 4);
        }
        Float heading = queuedPing.heading;
        if (heading == null) {
            statement.x(5);
        } else {
            statement.p(heading.floatValue(), 5);
        }
        Float accuracyM = queuedPing.accuracyM;
        if (accuracyM == null) {
            statement.x(6);
        } else {
            statement.p(accuracyM.floatValue(), 6);
        }
        Double altitudeM = queuedPing.altitudeM;
        if (altitudeM == null) {
            statement.x(7);
        } else {
            statement.p(altitudeM.doubleValue(), 7);
        }
        Integer batteryLevel = queuedPing.batteryLevel;
        if (batteryLevel == null) {
            statement.x(8);
        } else {
            statement.F(batteryLevel.intValue(), 8);
        }
        Boolean isCharging = queuedPing.isCharging;
        // The Boolean is stored as 1, 0 or via x(9). The reader treats any non-zero value as true.
        Integer chargingFlag = isCharging == null ? null : Integer.valueOf(isCharging.booleanValue() ? 1 : 0);
        if (chargingFlag == null) {
            statement.x(9);
        } else {
            statement.F(chargingFlag.intValue(), 9);
        }
        statement.F(queuedPing.isMoving ? 1 : 0, 10);
        statement.F(queuedPing.recordedAt, 11);
        Object typeConverters = this.localDatabase.typeConverters;
        UploadState uploadState = queuedPing.uploadState;
        k4.i_2.e(uploadState, "state");
        // The reader turns this text back with UploadState.valueOf, so constant names are part of
        // the stored data.
        statement.y(uploadState.name(), 12);
        statement.F(queuedPing.attemptCount, 13);
        Long inFlightSince = queuedPing.inFlightSince;
        if (inFlightSince == null) {
            statement.x(14);
        } else {
            statement.F(inFlightSince.longValue(), 14);
        }
    }
}
