// Stand-in for the payment SDK's web window: a web view with a title and a progress bar, and the
// client that hosts it; c() closes the web view.
package com.alipay.sdk.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class WebViewWindow extends FrameLayout {
    public final WebView webView;
    public final TextView title;
    public final ProgressBar d;
    public Object f;
    public web.WebBackHandler h;
    public final View a;
    public final View c;
    public static final Handler j = new Handler(Looper.getMainLooper());

    public WebViewWindow(Context context) {
        super(context);
        webView = new WebView(context);
        title = new TextView(context);
        d = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        a = new View(context);
        c = new View(context);
        addView(webView);
    }

    public String getUrl() {
        String url = webView.getUrl();
        return url == null ? "" : url;
    }

    public TextView getTitle() {
        return title;
    }

    public WebView getWebView() {
        return webView;
    }

    public View getRefreshButton() {
        return c;
    }

    public void b(String url) {
        webView.loadUrl(url);
    }

    public void c() {
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }
}
