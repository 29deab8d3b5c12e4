package dao;

import G1.A_2;

import android.database.Cursor;

import dev.tormemex.data.local.VehDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Variant 0 reads a list of pings. Variants 1 and 2 read an int from the first column, giving 0
 * when there is no row. Any other variant reads a nullable Long.
 */
public final class QueuedPingQueryCallable implements Callable {
    public final int variant;
    public final A_2 query;
    public final LocalDatabase dao;

    public QueuedPingQueryCallable(LocalDatabase dao, A_2 query, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0: {
                Cursor cursor = U4.k_2.y((VehDatabase_Impl) this.dao.database, this.query);
                try {
                    int clientPingIdIndex = f.a_2.k(cursor, "clientPingId");
                    int latitudeIndex = f.a_2.k(cursor, "latitude");
                    int longitudeIndex = f.a_2.k(cursor, "longitude");
                    int speedKmhIndex = f.a_2.k(cursor, "speedKmh");
                    int headingIndex = f.a_2.k(cursor, "heading");
                    int accuracyMIndex = f.a_2.k(cursor, "accuracyM");
                    int altitudeMIndex = f.a_2.k(cursor, "altitudeM");
                    int batteryLevelIndex = f.a_2.k(cursor, "batteryLevel");
                    int isChargingIndex = f.a_2.k(cursor, "isCharging");
                    int isMovingIndex = f.a_2.k(cursor, "isMoving");
                    int recordedAtIndex = f.a_2.k(cursor, "recordedAt");
                    int uploadStateIndex = f.a_2.k(cursor, "uploadState");
                    int attemptCountIndex = f.a_2.k(cursor, "attemptCount");
                    int inFlightSinceIndex = f.a_2.k(cursor, "inFlightSince");
                    // An empty result gives an empty list.
                    ArrayList pings = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String clientPingId = cursor.getString(clientPingIdIndex);
                        double latitude = cursor.getDouble(latitudeIndex);
                        double longitude = cursor.getDouble(longitudeIndex);
                        Float speedKmh = cursor.isNull(speedKmhIndex) ? null : Float.valueOf(cursor.getFloat(speedKmhIndex));
                        Float heading = cursor.isNull(headingIndex) ? null : Float.valueOf(cursor.getFloat(headingIndex));
                        Float accuracyM = cursor.isNull(accuracyMIndex) ? null : Float.valueOf(cursor.getFloat(accuracyMIndex));
                        Double altitudeM = cursor.isNull(altitudeMIndex) ? null : Double.valueOf(cursor.getDouble(altitudeMIndex));
                        Integer batteryLevel = cursor.isNull(batteryLevelIndex) ? null : Integer.valueOf(cursor.getInt(batteryLevelIndex));
                        // This mirrors the insert adapter's 1, 0 or NULL mapping: NULL becomes
                        // null, 0 becomes false, and any other value becomes true.
                        Integer chargingFlag = cursor.isNull(isChargingIndex) ? null : Integer.valueOf(cursor.getInt(isChargingIndex));
                        Boolean isCharging = chargingFlag == null ? null : Boolean.valueOf(chargingFlag.intValue() != 0);
                        boolean isMoving = cursor.getInt(isMovingIndex) != 0;
                        long recordedAt = cursor.getLong(recordedAtIndex);
                        String uploadStateName = cursor.getString(uploadStateIndex);
                        // The stored text must match an UploadState constant exactly. An unknown
                        // name makes valueOf throw IllegalArgumentException and aborts the whole
                        // read.
                        k4.i_2.e(uploadStateName, "value");
                        UploadState uploadState = UploadState.valueOf(uploadStateName);
                        int attemptCount = cursor.getInt(attemptCountIndex);
                        Long inFlightSince;
                        if (cursor.isNull(inFlightSinceIndex)) {
                            inFlightSince = null;
                        } else {
                            inFlightSince = Long.valueOf(cursor.getLong(inFlightSinceIndex));
                        }
                        pings.add(new QueuedPing(clientPingId, latitude, longitude, speedKmh, heading, accuracyM, altitudeM, batteryLevel, isCharging, isMoving, recordedAt, uploadState, attemptCount, inFlightSince));
                    }
                    return pings;
                } finally {
                    // The cursor is closed before b(), and both run even when a row fails to
                    // convert.
                    cursor.close();
                    this.query.b();
                }
            }
            case 1: {
                Cursor cursor = U4.k_2.y((VehDatabase_Impl) this.dao.database, this.query);
                try {
                    // An empty result counts as 0, never null.
                    return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
                } finally {
                    cursor.close();
                    this.query.b();
                }
            }
            case 2: {
                // The query is released in finalize() for this variant.
                Cursor cursor = U4.k_2.y((VehDatabase_Impl) this.dao.database, this.query);
                try {
                    return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
                } finally {
                    cursor.close();
                }
            }
            default: {
                Cursor cursor = U4.k_2.y((VehDatabase_Impl) this.dao.database, this.query);
                try {
                    // This is null when there is no row or the column is NULL, which keeps both
                    // cases distinct from 0.
                    Long value = !cursor.moveToFirst() || cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
                    return value;
                } finally {
                    cursor.close();
                    this.query.b();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only variant 2 calls b() here. The other variants call it inside call().
        switch (this.variant) {
            case 2:
                this.query.b();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
