/*
 * A mutable box: webView is public and non-final, so it can be replaced after construction.
 */
package app.http.bridge;

import android.webkit.WebView;

/**
 * Holds the WebView that DisposableTask kind 0 releases.
 */
public final class WebViewHolder {
    public WebView webView;

    public WebViewHolder(WebView webView) {
        this.webView = webView;
    }
}
