package dao;

import G1.A_2;

import android.database.Cursor;

import dev.tormemex.data.local.VehDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Variant 0 calls b() on the query right after reading. Variant 1 leaves that to finalize(), and
 * other variants call b() nowhere.
 */
public final class DeviceEventListCallable implements Callable {
    public final int variant;
    public final DeviceEventDao dao;
    public final A_2 query;

    public DeviceEventListCallable(DeviceEventDao dao, A_2 query, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0: {
                Cursor cursor = U4.k_2.y((VehDatabase_Impl) this.dao.database, this.query);
                try {
                    int idIndex = f.a_2.k(cursor, "id");
                    int typeIndex = f.a_2.k(cursor, "type");
                    int detailIndex = f.a_2.k(cursor, "detail");
                    int occurredAtIndex = f.a_2.k(cursor, "occurredAt");
                    int uploadedIndex = f.a_2.k(cursor, "uploaded");
                    // getCount() sizes the list up front. An empty result yields an empty list,
                    // never null.
                    ArrayList events = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // detail is the only column checked for NULL, which becomes null. uploaded
                        // is true for any non-zero value.
                        events.add(new DeviceEventRecord(cursor.getLong(idIndex), cursor.getString(typeIndex), cursor.isNull(detailIndex) ? null : cursor.getString(detailIndex), cursor.getLong(occurredAtIndex), cursor.getInt(uploadedIndex) != 0));
                    }
                    return events;
                } finally {
                    // The cursor is closed first, then b() runs. Both still run after a read
                    // failure.
                    cursor.close();
                    this.query.b();
                }
            }
            default: {
                // The query is released in finalize() for this variant.
                Cursor cursor = U4.k_2.y((VehDatabase_Impl) this.dao.database, this.query);
                try {
                    int idIndex = f.a_2.k(cursor, "id");
                    int typeIndex = f.a_2.k(cursor, "type");
                    int detailIndex = f.a_2.k(cursor, "detail");
                    int occurredAtIndex = f.a_2.k(cursor, "occurredAt");
                    int uploadedIndex = f.a_2.k(cursor, "uploaded");
                    ArrayList events = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        events.add(new DeviceEventRecord(cursor.getLong(idIndex), cursor.getString(typeIndex), cursor.isNull(detailIndex) ? null : cursor.getString(detailIndex), cursor.getLong(occurredAtIndex), cursor.getInt(uploadedIndex) != 0));
                    }
                    return events;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only variant 1 calls b() here, matching the call() branch that skips it.
        switch (this.variant) {
            case 1:
                this.query.b();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
