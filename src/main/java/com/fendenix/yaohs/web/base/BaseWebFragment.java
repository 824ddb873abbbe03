package com.fendenix.yaohs.web.base;

import android.graphics.Bitmap;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.base.XXLoadingPop;

import session.UserSession;
import toast.ToastUtils;

/**
 * The fragment form of BaseWebActivity: the subclass gives its WebView (mWebView) and loads the
 * first URL in initEvery; this class sets the view up and sends page events to the subclass.
 */
public abstract class BaseWebFragment extends BaseXFragment implements WebViewHander {

    public WebView webView;

    public String mainUrl;

    public XXLoadingPop loadingPop;

    /**
     * Called once from initView; it must return a WebView from the fragment's own view.
     */
    public abstract WebView mWebView();

    @Override
    public void initView() {
        super.initView();
        // There is no JavaScript interface hook here, unlike in BaseWebActivity.
        webView = mWebView();
        ToastUtils.setupWebView(webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return shouldUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                BaseWebFragment.this.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                BaseWebFragment.this.onPageFinished(view, url);
            }
        });
    }

    /**
     * A URL that another app takes (tel:, weixin:, ...) is handed over and not loaded here.
     */
    @Override
    public boolean shouldUrlLoading(WebView view, String url) {
        return ToastUtils.handleUrl(getContext(), url) > 0;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    public void setMainUrl(String url) {
        mainUrl = url;
    }

    /**
     * The session token goes along as a cookie for the page's host.
     */
    public void initCookie(String host) {
        // Call this before the page of host is loaded, so its requests carry the token.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(host, "token=" + UserSession.getToken());
        cookieManager.flush();
    }

    public void showLoadAnim() {
        if (loadingPop == null) {
            // Created on first use and reused after that.
            loadingPop = new XXLoadingPop(getContext());
        }
        loadingPop.show();
    }

    public void stopLoadAnim() {
        if (loadingPop != null) {
            loadingPop.hide();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Destroyed before super.onDestroy; the field is cleared so later null checks see it
            // is gone.
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
