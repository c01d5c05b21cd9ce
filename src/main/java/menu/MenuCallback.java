package menu;

import android.view.MenuItem;

/**
 * Menu change and item click callbacks; the click answers with a boolean.
 */
public interface MenuCallback {
    void onMenuChanged(MenuModel menu);

    boolean onMenuItemClick(MenuModel menu, MenuItem item);
}
