/*
 * Web-backed home panel that starts hidden and passes every URL load request through
 * ToastUtils.handleUrl. Its page-start and page-finish callbacks do nothing.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.web.base.WebViewHander;
import toast.ToastUtils;

public class Home119View extends BaseXViewGroup implements WebViewHander {


    public Home119View(Context context) {
        super(context);
    }

    public Home119View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Home119View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean getVis() {
        return getVisibility() == VISIBLE;
    }


    /**
     * The WebView is set up once, when the view is built. The panel then stays GONE until
     * setVis(true) is called.
     */
    @Override
    public final void iniView() {
        super.iniView();
        WebView webView = findViewById(R.id.home_web);
        ToastUtils.initWebView(webView);
        setVis(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_119;
    }

    public void setVis(boolean vis) {
        setVisibility(vis ? VISIBLE : GONE);
    }

    /**
     * A positive result from handleUrl makes this return true, and a result of exactly 2 also
     * hides the panel. Zero or a negative result returns false. For example, 1 gives true and the
     * panel stays shown.
     */
    @Override
    public final boolean shouldUrlLoading(WebView view, String url) {
        int i = ToastUtils.handleUrl(getContext(), url);
        if (i > 0) {
            if (i == 2)
                setVis(false);
            return true;
        }
        return false;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public final void onPageFinished(WebView view, String url) {

    }
}
