/*
 * A selection callback answering a boolean and a mode-change callback carrying closeAll.
 */
package menu;

public interface PresenterCallback {
    boolean onItemSelected(MenuModel menu);

    void onMenuModeChange(MenuModel menu, boolean closeAll);
}
