// Stand-in for the WebView host's Invoke: one call from the page, answered once.
package app.tauri.plugin;

public class Invoke {
    /** What the call was resolved with; null until it is. */
    public JSObject resolved;

    /** Resolves the call with the data. */
    public void d(JSObject data) {
        resolved = data;
    }
}
