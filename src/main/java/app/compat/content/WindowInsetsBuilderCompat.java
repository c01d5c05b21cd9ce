/*
 * Final, concrete insets builder that adds nothing to WindowInsetsBuilderImpl beyond its two
 * constructors.
 */
package app.compat.content;

public final class WindowInsetsBuilderCompat extends WindowInsetsBuilderImpl {

    public WindowInsetsBuilderCompat() {
        super();
    }

    public WindowInsetsBuilderCompat(WindowInsetsHolder insets) {
        super(insets);
    }
}
