package app.remote.util;

/**
 * Steps shared by the DTOs' data-class methods.
 */
public final class DtoHelper {

    private DtoHelper() {
    }

    /** One hashCode step: (acc + s.hashCode()) * mult. s must be non-null. */
    public static int hashWith(int acc, int mult, String s) {
        return (acc + s.hashCode()) * mult;
    }

    /** Appends s (a null reads "null", as in toString) and tail, and returns the text. */
    public static String appendTail(StringBuilder sb, String s, String tail) {
        sb.append(s);
        sb.append(tail);
        return sb.toString();
    }
}
