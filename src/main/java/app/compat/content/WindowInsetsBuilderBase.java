/*
 * Abstract builder of a WindowInsetsHolder from stable and system-window EdgeInsets, finished by
 * build. The no-argument constructor hands a fresh WindowInsetsHolder to the one-argument
 * constructor.
 */
package app.compat.content;

import graphics.EdgeInsets;

public abstract class WindowInsetsBuilderBase {

    public WindowInsetsBuilderBase() {
        this(new WindowInsetsHolder());
    }

    public abstract void setStableInsets(EdgeInsets stableInsets);

    public abstract void setSystemWindowInsets(EdgeInsets systemWindowInsets);

    public abstract WindowInsetsHolder build();

    public WindowInsetsBuilderBase(WindowInsetsHolder insets) {
    }

    public final void validate() {
    }
}
