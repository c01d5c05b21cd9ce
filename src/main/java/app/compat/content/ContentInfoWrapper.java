/*
 * A single-field carrier whose holder is fixed at construction and read directly by callers.
 */
package app.compat.content;

/**
 * Holds a built ContentInfo in a type-1 holder.
 */
public final class ContentInfoWrapper {
    public final CompatHolder holder;

    public ContentInfoWrapper(CompatHolder holder) {
        this.holder = holder;
    }
}
