package widget;

/**
 * Listens for clicks on a menu's items.
 */
public interface MenuItemClickListener {
}
