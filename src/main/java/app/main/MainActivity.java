/*
 * Builds its whole UI in code: a new WebView becomes the content view, and only then is the plugin
 * created with this activity and loaded onto it.
 */
package app.main;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import tauri.plugin.mediasession.MediaSessionPlugin;

/**
 * The launcher: shows the page's WebView and sets the media session plugin going on it.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        new MediaSessionPlugin(this).load(webView);
    }
}
