package dao;

import G1.C_2;
import G1.u_2;

import W3.z_2;

import dev.tormemex.data.local.VehDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Binds value at index 1 of a borrowed shared statement. Variant 0 returns z_2.a, and every other
 * variant returns the changed-row count.
 */
public final class DeviceEventDeleteCallable implements Callable {
    public final int variant;
    public final long value;
    public final Object target;

    public DeviceEventDeleteCallable(int variant, long value, Object target) {
        this.variant = variant;
        this.target = target;
        this.value = value;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0: {
                DeviceEventDao deviceEventDao = (DeviceEventDao) this.target;
                u_2 database = (VehDatabase_Impl) deviceEventDao.database;
                C_2 sharedStatement = (DaoSharedStatement) deviceEventDao.longArgStatement;
                // Once the try is entered, the borrowed statement goes back through k() on every
                // path.
                M1.j_2 statement = sharedStatement.a();
                statement.F(this.value, 1);
                try {
                    // The database's k() in the inner finally runs before the statement is handed
                    // back to sharedStatement.
                    database.c();
                    try {
                        statement.a();
                        database.q();
                        return z_2.a;
                    } finally {
                        database.k();
                    }
                } finally {
                    sharedStatement.k(statement);
                }
            }
            default: {
                LocalDatabase localDatabase = (LocalDatabase) this.target;
                C_2 sharedStatement = (DaoSharedStatement) localDatabase.longArgStatement;
                u_2 database = (VehDatabase_Impl) localDatabase.database;
                M1.j_2 statement = sharedStatement.a();
                statement.F(this.value, 1);
                try {
                    database.c();
                    try {
                        // The row count comes from the same statement.a() call, before q().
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
    }
}
