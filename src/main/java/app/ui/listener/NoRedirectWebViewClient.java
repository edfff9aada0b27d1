package app.ui.listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Lets the WebView load every URL itself.
 */
public final class NoRedirectWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        return false;
    }
}
