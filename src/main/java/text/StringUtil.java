/*
 * Returns the tail after a delimiter: "a/b/c" with "/" gives "c".
 */
package text;

public final class StringUtil {
    private StringUtil() {
    }

    /**
     * The part after the last delimiter, or the whole string when the delimiter is missing.
     */
    public static String substringAfterLast(String s, String delimiter) {
        int index = s.lastIndexOf(delimiter);
        // lastIndexOf finds the rightmost match, so "a//b" with "/" gives "b".
        return index == -1 ? s : s.substring(index + delimiter.length());
    }
}
