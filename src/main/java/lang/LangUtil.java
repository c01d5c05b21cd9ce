/*
 * Two static helpers: castCheck never returns normally, and concat joins the string forms of any
 * number of objects in order.
 */
package lang;

public final class LangUtil {
    private LangUtil() {
    }

    /**
     * Stands where an element is cast to a listener class that the app does not hold, so the cast
     * always fails.
     */
    public static void castCheck(Object value) {
        throw new ClassCastException(String.valueOf(value) + " is not a known listener");
    }

    public static String concat(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            // StringBuilder.append writes "null" for a null part, so concat("a", null) gives
            // "anull".
            text.append(part);
        }
        return text.toString();
    }
}
