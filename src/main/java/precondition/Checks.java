/*
 * A generic guard that returns its argument, so a check can sit inside an expression; null throws
 * NullPointerException with the caller's message.
 */
package precondition;

public final class Checks {
    private Checks() {
    }

    /**
     * Returns the value, or throws a NullPointerException with the message when it is null.
     */
    public static <T> T notNull(String message, T value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
