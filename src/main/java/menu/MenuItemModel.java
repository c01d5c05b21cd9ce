/*
 * subMenu stays null until a SubMenuImpl built on this item sets it.
 */
package menu;

/**
 * A menu item; it opens its submenu, when it has one.
 */
public class MenuItemModel {
    public SubMenuImpl subMenu;
}
