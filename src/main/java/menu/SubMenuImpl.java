/*
 * Constructing one links it into its item, so the item's subMenu is the latest submenu built for
 * it.
 */
package menu;

/**
 * The submenu that an item of its parent menu opens.
 */
public class SubMenuImpl extends MenuModel {
    public final MenuItemModel item;
    public final MenuModel parentMenu;

    public SubMenuImpl(MenuModel parentMenu, MenuItemModel item) {
        this.parentMenu = parentMenu;
        this.item = item;
        item.subMenu = this;
    }

    @Override
    public MenuModel getRootMenu() {
        // Recursion up the parents means submenus at any depth report the same top menu.
        return parentMenu.getRootMenu();
    }
}
