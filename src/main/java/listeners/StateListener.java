/*
 * One callback taking an int source and returning nothing.
 */
package listeners;

public interface StateListener {
    void setSourceFlagsEmpty(int source);
}
