/*
 * Schedules or cancels a delayed submenu show for an item of a menu.
 */
package widget;

import menu.MenuItemModel;
import menu.MenuModel;

public interface HoverListener {
    void scheduleItemShow(MenuModel menu, MenuItemModel item);

    void cancelPendingShow(MenuModel menu, MenuItemModel item);
}
