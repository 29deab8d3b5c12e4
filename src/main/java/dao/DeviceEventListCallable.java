/*
 * Runs a prepared device_event query on the DAO's database and maps each row to a
 * DeviceEventRecord, returning them in cursor order as an ArrayList. Both branches read rows
 * identically and differ only in when the query object is released. Column positions are looked up
 * by name once per call, so the query must select id, type, detail, occurredAt and uploaded under
 * those names.
 */
package dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Variant 0 releases the query right after reading. Variant 1 leaves that to finalize(), and
 * other variants release it nowhere.
 */
public final class DeviceEventListCallable implements Callable {
    public final int variant;
    public final DeviceEventDao dao;
    public final RoomSQLiteQuery query;

    public DeviceEventListCallable(DeviceEventDao dao, RoomSQLiteQuery query, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0: {
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    // getColumnIndexOrThrow fails as soon as a column is missing, before any row
                    // is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int detailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "detail");
                    int occurredAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "occurredAt");
                    int uploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploaded");
                    // getCount() sizes the list up front, and an empty result returns an empty
                    // list rather than null.
                    ArrayList events = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // detail is the only column read as nullable. uploaded maps 0 to false and
                        // any other integer to true, which matches the 1 written by the
                        // mark-uploaded update.
                        events.add(new DeviceEventRecord(cursor.getLong(idIndex), cursor.getString(typeIndex), cursor.isNull(detailIndex) ? null : cursor.getString(detailIndex), cursor.getLong(occurredAtIndex), cursor.getInt(uploadedIndex) != 0));
                    }
                    return events;
                } finally {
                    // The cursor is closed first, then release() runs. Both still run after a read
                    // failure.
                    cursor.close();
                    this.query.release();
                }
            }
            default: {
                // The query is released in finalize() for this variant.
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int detailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "detail");
                    int occurredAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "occurredAt");
                    int uploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploaded");
                    ArrayList events = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        events.add(new DeviceEventRecord(cursor.getLong(idIndex), cursor.getString(typeIndex), cursor.isNull(detailIndex) ? null : cursor.getString(detailIndex), cursor.getLong(occurredAtIndex), cursor.getInt(uploadedIndex) != 0));
                    }
                    // The query is still held when this returns, and it is released only when this
                    // callable is finalized.
                    return events;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only variant 1 releases the query here, matching the call() branch that skips it.
        switch (this.variant) {
            case 1:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
