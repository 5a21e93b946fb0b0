package fc.util;

/**
 * Argument checks. Each method throws an IllegalArgumentException with the given message when
 * its check fails.
 */
public final class Argcheck {

    private Argcheck() {}

    public static void notnull(Object obj, String msg) {
        if (obj == null) {
            throw new IllegalArgumentException(msg);
        }
    }

    /**
     * The message is built by the caller before the check, even when the check passes.
     */
    public static void istrue(boolean val, String msg) {
        if (!val) {
            throw new IllegalArgumentException(msg);
        }
    }
}
