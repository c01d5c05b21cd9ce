/*
 * Two guards that throw NullPointerException on null and differ only in message: checkParameter
 * names the parameter, checkExpression names the expression.
 */
package runtime;

/**
 * Null checks for values that Kotlin declares non-null.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameter(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkExpression(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
