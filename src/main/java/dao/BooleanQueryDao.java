package dao;

import androidx.room.RoomDatabase;

/**
 * The DAO behind DaoWriteCallable's variant 5 (a Flow<Boolean> query). Nothing in the app builds
 * that variant.
 */
public final class BooleanQueryDao {
    public final RoomDatabase database;

    public BooleanQueryDao(RoomDatabase database) {
        this.database = database;
    }
}
