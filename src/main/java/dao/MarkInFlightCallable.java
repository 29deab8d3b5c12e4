package dao;

import G1.u_2;

import W3.z_2;

import dev.tormemex.data.local.VehDatabase_Impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

/**
 * Marks every listed ping IN_FLIGHT with the same inFlightSince in one statement. Rows not listed
 * are untouched.
 */
public final class MarkInFlightCallable implements Callable {
    public final LocalDatabase dao;
    public final ArrayList clientPingIds;
    public final long inFlightSince;

    public MarkInFlightCallable(LocalDatabase dao, ArrayList clientPingIds, long inFlightSince) {
        this.dao = dao;
        this.clientPingIds = clientPingIds;
        this.inFlightSince = inFlightSince;
    }

    @Override
    public final Object call() {
        StringBuilder sb = new StringBuilder("\n        UPDATE queued_ping\n        SET uploadState = 'IN_FLIGHT', inFlightSince = ?\n        WHERE clientPingId IN (");
        ArrayList ids = this.clientPingIds;
        // Only the ids are counted here, because the inFlightSince placeholder already sits in the
        // fixed SQL text above.
        a.a_2.b(ids.size(), sb);
        sb.append(")");
        sb.append("\n");
        sb.append("        ");
        M1.j_2 statement = ((VehDatabase_Impl) this.dao.database).d(sb.toString());
        // The timestamp takes the first placeholder, the ids follow from index 2.
        statement.F(this.inFlightSince, 1);
        Iterator it = ids.iterator();
        int index = 2;
        while (it.hasNext()) {
            statement.y((String) it.next(), index);
            index++;
        }
        u_2 database = (VehDatabase_Impl) this.dao.database;
        // Everything is bound before c(). q() is reached only when statement.a() returns normally,
        // and k() runs on every path.
        database.c();
        try {
            statement.a();
            database.q();
            return z_2.a;
        } finally {
            database.k();
        }
    }
}
