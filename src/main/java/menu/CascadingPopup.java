/*
 * Shared by delayed submenu shows: they are posted to handler, and DelayedShowRunnable edits
 * shownMenus, kept in open order, when one runs.
 */
package menu;

import android.os.Handler;

import java.util.ArrayList;

/**
 * A popup that shows submenus beside their parent menus, in the order that they opened.
 */
public class CascadingPopup {
    public final Handler handler;
    public final ArrayList<ShownMenuInfo> shownMenus = new ArrayList<>();

    public CascadingPopup(Handler handler) {
        this.handler = handler;
    }
}
