/*
 * Every holder keeps its insets in a fresh Impl: wrap and the public constructor both go through
 * the private one, and unwrap reads Impl.insets straight back.
 */
package app.compat.content;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/**
 * Holds platform WindowInsets; a new holder holds none.
 */
public final class WindowInsetsHolder {
    public final Impl impl;

    public WindowInsetsHolder() {
        // With null passed here, unwrap on this holder always returns null, because Impl.insets is
        // final.
        this((WindowInsets) null);
    }

    private WindowInsetsHolder(WindowInsets insets) {
        impl = new Impl(insets);
    }

    /**
     * The view, when given, is the one that the insets were dispatched to; it is not kept.
     */
    public static WindowInsetsHolder wrap(WindowInsets insets, View view) {
        return new WindowInsetsHolder(insets);
    }

    public WindowInsets unwrap() {
        return impl.insets;
    }

    public static final class Impl {
        public final WindowInsets insets;
        /**
         * Left null by the constructor and replaceable at any time through setOverriddenInsets,
         * unlike the final insets.
         */
        public Insets[] overriddenInsets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        public void setOverriddenInsets(Insets[] overriddenInsets) {
            this.overriddenInsets = overriddenInsets;
        }
    }
}
