/*
 * Builds a WindowInsetsHolder through a platform WindowInsets.Builder, converting each EdgeInsets
 * to platform Insets before setting it.
 */
package app.compat.content;

import android.view.WindowInsets;

import graphics.EdgeInsets;

public class WindowInsetsBuilderImpl extends WindowInsetsBuilderBase {

    public final WindowInsets.Builder builder;

    public WindowInsetsBuilderImpl() {
        builder = PlatformInsetsApi.newBuilder();
    }

    public WindowInsetsBuilderImpl(WindowInsetsHolder insets) {
        super(insets);
        WindowInsets platformInsets = insets.unwrap();
        // A holder with no platform insets starts from an empty builder instead of a copy.
        builder = platformInsets != null
            ? PlatformInsetsApi.newBuilderFrom(platformInsets)
            : PlatformInsetsApi.newBuilder();
    }

    @Override
    public void setStableInsets(EdgeInsets stableInsets) {
        PlatformInsetsApi.setStableInsets(builder, stableInsets.toPlatformInsets());
    }

    @Override
    public void setSystemWindowInsets(EdgeInsets systemWindowInsets) {
        PlatformInsetsApi.setSystemWindowInsets(builder, systemWindowInsets.toPlatformInsets());
    }

    @Override
    public WindowInsetsHolder build() {
        super.validate();
        // Each build wraps a new platform WindowInsets from the builder, so later setter calls
        // don't change a holder already returned.
        WindowInsetsHolder windowInsetsCompat = WindowInsetsHolder.wrap(builder.build(), null);

        windowInsetsCompat.impl.setOverriddenInsets(null);
        return windowInsetsCompat;
    }
}
