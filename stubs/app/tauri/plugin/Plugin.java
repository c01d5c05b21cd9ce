// Stand-in for the WebView host's plugin base: load hands over the page's WebView, and trigger
// sends an event to the page as a DOM event.
package app.tauri.plugin;

import android.webkit.WebView;

import org.json.JSONObject;

public abstract class Plugin {
    protected WebView webView;

    public void load(WebView webView) {
        this.webView = webView;
    }

    public void trigger(String event, JSObject data) {
        webView.evaluateJavascript("window.dispatchEvent(new CustomEvent(" + JSONObject.quote(event) + ", { detail: " + data + " }))", null);
    }
}
