package dao;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * A copy of Room's Migration, which nothing in the app subclasses. startVersion and endVersion are
 * fixed at construction; subclasses supply migrate.
 */
public abstract class Migration {

    public final int startVersion;
    public final int endVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(SupportSQLiteDatabase connection);
}
