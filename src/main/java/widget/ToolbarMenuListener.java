/*
 * Implements an interface with no methods and only keeps the toolbar it was built with.
 */
package widget;

import androidx.appcompat.widget.Toolbar;

/**
 * The menu item click listener that a toolbar hands to its menu view.
 */
public class ToolbarMenuListener implements MenuItemClickListener {
    public final Toolbar toolbar;

    public ToolbarMenuListener(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
