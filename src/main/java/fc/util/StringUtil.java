package fc.util;

/**
 * String utilities.
 */
public final class StringUtil {

    private StringUtil() {}

    /**
     * Returns the string with every control and non-ASCII character written as a visible
     * backslash-u escape of four hex digits, e.g. a tab becomes backslash-u0009.
     */
    public static String viewableAscii(String str) {
        StringBuilder sb = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Escapes characters below space and above tilde, DEL included. A character outside
            // the BMP becomes two escapes, one per UTF-16 unit.
            if (c < 32 || c > 126) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
