package app.compat.content;

import android.view.View;

import java.util.WeakHashMap;

public abstract class ViewSupport {
    /**
     * Per-view state, dropped with its view.
     */
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();
}
