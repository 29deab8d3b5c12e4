package app.theme;

/**
 * Status colours of the tracking screen, packed as Compose colours (ARGB in the upper 32 bits).
 */
public final class TrackingColors {
    public static final long healthy = 0xFF2E7D32L << 32;
    public static final long warning = 0xFFF9A825L << 32;
    public static final long critical = 0xFFC62828L << 32;
}
