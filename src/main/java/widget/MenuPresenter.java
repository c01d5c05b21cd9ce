/*
 * The menu is fixed, but callback is public and starts null, so it can be set or swapped at any
 * time.
 */
package widget;

import menu.MenuModel;
import menu.PresenterCallback;

/**
 * Shows a menu and reports selections and closing to its callback, when one is set.
 */
public class MenuPresenter {
    public final MenuModel menu;
    public PresenterCallback callback;

    public MenuPresenter(MenuModel menu) {
        this.menu = menu;
    }
}
