/*
 * Tracks only whether a menu is open, and getRootMenu, which a plain menu answers with itself.
 */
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
     * Closes this menu; closeAll tells that every menu of the popup is closing.
     */
    public void close(boolean closeAll) {
        open = false;
    }
}
