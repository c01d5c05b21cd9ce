// Stand-in for appcompat's MenuItemImpl: an item whose action view can be expanded.
package i;

public class o_2 {
    public boolean actionViewExpanded;

    /** Collapses the action view; false when it was not expanded. */
    public boolean collapseActionView() {
        boolean wasExpanded = actionViewExpanded;
        actionViewExpanded = false;
        return wasExpanded;
    }
}
