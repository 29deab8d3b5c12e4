package dao;

import G1.A_2;
import G1.u_2;

import W3.z_2;

import android.database.Cursor;

import dev.tormemex.data.local.VehDatabase_Impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One Callable serves several DAO operations, chosen by variant. target and argument are cast to
 * the types that variant expects, so a mismatch throws ClassCastException.
 */
public final class DaoWriteCallable implements Callable {
    public final int variant;
    public final Object target;
    public final Object argument;

    public DaoWriteCallable(Object target, int variant, Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0: {
                DeviceEventDao deviceEventDao = (DeviceEventDao) this.target;
                u_2 database = (VehDatabase_Impl) deviceEventDao.database;
                // q() is reached only when the insert returns normally. k() runs in finally on
                // every path, including when the insert throws.
                database.c();
                try {
                    ((DeviceEventInsertAdapter) deviceEventDao.insertAdapter).n((DeviceEventRecord) this.argument);
                    database.q();
                    return z_2.a;
                } finally {
                    database.k();
                }
            }
            case 1: {
                StringBuilder sb = new StringBuilder("UPDATE device_event SET uploaded = 1 WHERE id IN (");
                ArrayList ids = (ArrayList) this.argument;
                // The count passed here must equal the number of ids bound below, one per index
                // starting at 1.
                a.a_2.b(ids.size(), sb);
                sb.append(")");
                String sql = sb.toString();
                u_2 database = (VehDatabase_Impl) ((DeviceEventDao) this.target).database;
                M1.j_2 statement = database.d(sql);
                Iterator it = ids.iterator();
                int index = 1;
                while (it.hasNext()) {
                    // Elements must be Long, or the cast throws.
                    statement.F((Long) it.next(), index);
                    index++;
                }
                // The statement is built and bound before c(), so a failure up to this point skips
                // c(), q() and k().
                database.c();
                try {
                    statement.a();
                    database.q();
                    return z_2.a;
                } finally {
                    database.k();
                }
            }
            case 2: {
                StringBuilder sb = new StringBuilder("DELETE FROM queued_ping WHERE clientPingId IN (");
                ArrayList clientPingIds = (ArrayList) this.argument;
                a.a_2.b(clientPingIds.size(), sb);
                sb.append(")");
                String sql = sb.toString();
                u_2 database = (VehDatabase_Impl) ((LocalDatabase) this.target).database;
                M1.j_2 statement = database.d(sql);
                Iterator it = clientPingIds.iterator();
                int index = 1;
                while (it.hasNext()) {
                    // Ids are bound as strings here, unlike the Long ids of variant 1.
                    statement.y((String) it.next(), index);
                    index++;
                }
                database.c();
                try {
                    statement.a();
                    database.q();
                    return z_2.a;
                } finally {
                    database.k();
                }
            }
            case 3: {
                LocalDatabase localDatabase = (LocalDatabase) this.target;
                List clientPingIds = (List) this.argument;
                // Each listed ping becomes FAILED with one more attempt and a NULL inFlightSince.
                // Rows not listed are untouched.
                StringBuilder sb = new StringBuilder("\n        UPDATE queued_ping\n        SET uploadState = 'FAILED', attemptCount = attemptCount + 1, inFlightSince = NULL\n        WHERE clientPingId IN (");
                a.a_2.b(clientPingIds.size(), sb);
                sb.append(")");
                // The trailing newline and indent only pad the SQL text.
                sb.append("\n");
                sb.append("        ");
                M1.j_2 statement = ((VehDatabase_Impl) localDatabase.database).d(sb.toString());
                Iterator it = clientPingIds.iterator();
                int index = 1;
                while (it.hasNext()) {
                    statement.y((String) it.next(), index);
                    index++;
                }
                u_2 database = (VehDatabase_Impl) localDatabase.database;
                database.c();
                try {
                    statement.a();
                    database.q();
                    return z_2.a;
                } finally {
                    database.k();
                }
            }
            case 4: {
                LocalDatabase localDatabase = (LocalDatabase) this.target;
                u_2 database = (VehDatabase_Impl) localDatabase.database;
                database.c();
                try {
                    ((QueuedPingInsertAdapter) localDatabase.insertAdapter).n((QueuedPing) this.argument);
                    database.q();
                    return z_2.a;
                } finally {
                    database.k();
                }
            }
            default: {
                // Variant 5 and any other unlisted value land here. The result is whether the
                // first column of the first row is non-zero, and FALSE when there is no row.
                Cursor cursor = U4.k_2.y(((b2.n_2) this.target).a, (A_2) this.argument);
                try {
                    Boolean result = cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) != 0) : Boolean.FALSE;
                    return result;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only variant 5 calls b() on the argument here. The default branch of call() never does.
        switch (this.variant) {
            case 5:
                ((A_2) this.argument).b();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
