/*
 * run edits the shown-menu list of the CascadingPopup that holder targets, using next to close a
 * menu and item to open one.
 */
package menu;

import app.compat.content.CompatHolder;

/**
 * Posted when an item is hovered: closes the menu shown after the hovered one, if any, then shows
 * the hovered item's submenu.
 */
public class DelayedShowRunnable implements Runnable {
    public final CompatHolder holder;
    public final ShownMenuInfo next;
    public final MenuItemModel item;
    public final MenuModel menu;

    public DelayedShowRunnable(CompatHolder holder, ShownMenuInfo next, MenuItemModel item, MenuModel menu) {
        this.holder = holder;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        // Needs a CascadingPopup target; anything else throws ClassCastException.
        CascadingPopup popup = (CascadingPopup) holder.target;
        if (next != null) {
            next.menu.close(false);
            // ArrayList.remove matches by equals, which ShownMenuInfo leaves as identity, so only
            // this entry goes: shown [first, second] with next = second leaves [first].
            popup.shownMenus.remove(next);
        }
        if (item.subMenu != null) {
            item.subMenu.open = true;
            // Appended after the submenu is marked open, so in that example the list ends as
            // [first, sub].
            popup.shownMenus.add(new ShownMenuInfo(item.subMenu));
        }
    }
}
