/*
 * One callback that takes an int source and returns nothing.
 */
package widget;

public interface WidgetListener {
    void setSourceEmpty(int source);
}
