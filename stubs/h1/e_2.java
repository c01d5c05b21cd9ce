// Stand-in for Material's text field end icon delegate: the icon's checked state.
package h1;

public class e_2 {
    public boolean checked;

    /** Sets the end icon checked or not. */
    public void t(boolean checked) {
        this.checked = checked;
    }
}
