/*
 * One callback, finishAction, that takes and returns nothing.
 */
package cancel;

public interface CancelListener {
    void finishAction();
}
