package dao;

import G1.C_2;
import G1.u_2;

import dev.tormemex.data.local.VehDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Binds argument at index 1 of the shared int statement and returns the number of changed rows.
 */
public final class QueuedPingDeleteCallable implements Callable {
    public final LocalDatabase dao;
    public final int argument;

    public QueuedPingDeleteCallable(LocalDatabase dao, int argument) {
        this.dao = dao;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        LocalDatabase localDatabase = this.dao;
        u_2 database = (VehDatabase_Impl) localDatabase.database;
        C_2 sharedStatement = (DaoSharedStatement) localDatabase.intArgStatement;
        // Once the try is entered, the borrowed statement goes back through k() on every path,
        // after the database's k().
        M1.j_2 statement = sharedStatement.a();
        statement.F(this.argument, 1);
        try {
            database.c();
            try {
                Integer changedRows = Integer.valueOf(statement.a());
                database.q();
                return changedRows;
            } finally {
                database.k();
            }
        } finally {
            sharedStatement.k(statement);
        }
    }
}
