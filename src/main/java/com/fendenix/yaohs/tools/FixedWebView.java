/*
 * WebView subclass whose three constructors pass their arguments straight to WebView, adding no
 * behavior of its own.
 */
package com.fendenix.yaohs.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class FixedWebView extends WebView {
    public FixedWebView(Context context) {
        super(context);
    }

    public FixedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
