// Stand-in for appcompat's Toolbar: its menu host and its menu presenter.
package androidx.appcompat.widget;

import app.compat.content.CompatHolder;

public class Toolbar {
    /** The menu host: a holder whose list holds the menu providers. */
    public final CompatHolder K = new CompatHolder(16);
    /** The presenter of the expanded action view; null when none. */
    public j.i1_2 O;
}
