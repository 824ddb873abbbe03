package com.fendenix.yaohs.web.base;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * What a web view's host does for its WebViewClient: page start and finish, and whether a URL is
 * handled here instead of being loaded.
 */
public interface WebViewHander {

    /**
     * true means the WebView does not load url itself.
     */
    boolean shouldUrlLoading(WebView view, String url);

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);
}
