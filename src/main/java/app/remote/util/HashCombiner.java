package app.remote.util;

public final class HashCombiner {

    private HashCombiner() {
    }

    /** One hashCode step for an int field: (acc + value) * mult. Note the order: value first. */
    public static int combine(int value, int acc, int mult) {
        return (acc + Integer.hashCode(value)) * mult;
    }
}
