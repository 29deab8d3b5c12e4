package b2;

import androidx.room.RoomDatabase;

/**
 * The DAO behind DaoWriteCallable's variant 5 (a Flow<Boolean> query); a is its database. Nothing
 * in the app builds that variant.
 */
public final class n_2 {
    public final RoomDatabase a;

    public n_2(RoomDatabase a) {
        this.a = a;
    }
}
