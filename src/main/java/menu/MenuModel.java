package menu;

/**
 * A menu; a shown menu is open until it is closed.
 */
public class MenuModel {
    public boolean open;

    public MenuModel getRootMenu() {
        return this;
    }

    /**
     * Closes this menu; with closeAll its root menu closes as well.
     */
    public void close(boolean closeAll) {
        open = false;
        if (closeAll && getRootMenu() != this) {
            getRootMenu().close(true);
        }
    }
}
