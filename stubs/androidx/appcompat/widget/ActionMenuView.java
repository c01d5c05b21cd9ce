// Stand-in for appcompat's ActionMenuView: the callbacks it hands menu events to.
package androidx.appcompat.widget;

import menu.MenuCallback;
import widget.MenuItemClickListener;

public class ActionMenuView {
    /** The menu callback; null when none is set. */
    public MenuCallback z;
    /** The item click listener; null when none is set. */
    public MenuItemClickListener E;
}
