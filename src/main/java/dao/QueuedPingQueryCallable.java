/*
 * Runs a prepared query against the queued_ping DAO's database and turns the cursor into a result
 * chosen by variant. Variant 0 maps each row to a QueuedPing list, and variants 1 and 2 return a
 * count from the first column of the first row. Any other variant returns that column as a
 * nullable Long. Variants 0 and 1 and the default release the query in call() after closing the
 * cursor, while variant 2 leaves the release to finalize().
 */
package dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class QueuedPingQueryCallable implements Callable {
    public final int variant;
    public final RoomSQLiteQuery query;
    public final QueuedPingDao_Impl dao;

    public QueuedPingQueryCallable(QueuedPingDao_Impl dao, RoomSQLiteQuery query, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0: {
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    // Indexes are looked up by name once, so the query must select all fourteen
                    // columns under these names. A missing column throws before any row is read.
                    int clientPingIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientPingId");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int speedKmhIndex = CursorUtil.getColumnIndexOrThrow(cursor, "speedKmh");
                    int headingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "heading");
                    int accuracyMIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accuracyM");
                    int altitudeMIndex = CursorUtil.getColumnIndexOrThrow(cursor, "altitudeM");
                    int batteryLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batteryLevel");
                    int isChargingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCharging");
                    int isMovingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMoving");
                    int recordedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordedAt");
                    int uploadStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadState");
                    int attemptCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attemptCount");
                    int inFlightSinceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inFlightSince");
                    // Sized from getCount() so the list does not need to grow while rows are
                    // added.
                    ArrayList pings = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String clientPingId = cursor.getString(clientPingIdIndex);
                        double latitude = cursor.getDouble(latitudeIndex);
                        double longitude = cursor.getDouble(longitudeIndex);
                        // getFloat narrows the stored double back to float, so a value bound as
                        // 12.300000190734863 from 12.3f reads back as exactly 12.3f.
                        Float speedKmh = cursor.isNull(speedKmhIndex) ? null : Float.valueOf(cursor.getFloat(speedKmhIndex));
                        Float heading = cursor.isNull(headingIndex) ? null : Float.valueOf(cursor.getFloat(headingIndex));
                        Float accuracyM = cursor.isNull(accuracyMIndex) ? null : Float.valueOf(cursor.getFloat(accuracyMIndex));
                        Double altitudeM = cursor.isNull(altitudeMIndex) ? null : Double.valueOf(cursor.getDouble(altitudeMIndex));
                        Integer batteryLevel = cursor.isNull(batteryLevelIndex) ? null : Integer.valueOf(cursor.getInt(batteryLevelIndex));
                        Integer chargingFlag = cursor.isNull(isChargingIndex) ? null : Integer.valueOf(cursor.getInt(isChargingIndex));
                        // isCharging keeps three states: NULL gives null, 0 gives false and any
                        // other integer gives true.
                        Boolean isCharging = chargingFlag == null ? null : Boolean.valueOf(chargingFlag.intValue() != 0);
                        boolean isMoving = cursor.getInt(isMovingIndex) != 0;
                        long recordedAt = cursor.getLong(recordedAtIndex);
                        String uploadStateName = cursor.getString(uploadStateIndex);
                        // A NULL uploadState fails this check. A name with no matching UploadState
                        // constant makes valueOf throw IllegalArgumentException, which aborts the
                        // whole list.
                        Intrinsics.checkNotNullParameter(uploadStateName, "value");
                        UploadState uploadState = UploadState.valueOf(uploadStateName);
                        int attemptCount = cursor.getInt(attemptCountIndex);
                        Long inFlightSince;
                        if (cursor.isNull(inFlightSinceIndex)) {
                            inFlightSince = null;
                        } else {
                            inFlightSince = Long.valueOf(cursor.getLong(inFlightSinceIndex));
                        }
                        // Rows keep cursor order.
                        pings.add(new QueuedPing(clientPingId, latitude, longitude, speedKmh, heading, accuracyM, altitudeM, batteryLevel, isCharging, isMoving, recordedAt, uploadState, attemptCount, inFlightSince));
                    }
                    return pings;
                } finally {
                    // The cursor is closed before release(), and both run even when a row fails to
                    // convert.
                    cursor.close();
                    this.query.release();
                }
            }
            case 1: {
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    // An empty result counts as 0. Otherwise column 0 of the first row is
                    // returned, so a COUNT(*) of 5 gives 5.
                    return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
                } finally {
                    cursor.close();
                    this.query.release();
                }
            }
            case 2: {
                // The query is released in finalize() for this variant.
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    // Same count read as variant 1, with only the release point differing.
                    return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
                } finally {
                    cursor.close();
                }
            }
            default: {
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    // Returns null both when there is no row and when column 0 is NULL, as an
                    // aggregate such as MIN over no rows gives. Otherwise the value is returned
                    // boxed as a Long.
                    Long value = !cursor.moveToFirst() || cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
                    return value;
                } finally {
                    cursor.close();
                    this.query.release();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only variant 2 releases the query here. The other variants release it inside call().
        switch (this.variant) {
            case 2:
                this.query.release();
                return;
            default:
                // All other variants already released the query in call(), so they fall through to
                // Object's finalize().
                super.finalize();
                return;
        }
    }
}
