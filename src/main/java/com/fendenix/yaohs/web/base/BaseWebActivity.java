package com.fendenix.yaohs.web.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseRootActivity;
import com.fendenix.yaohs.base.XXLoadingPop;
import com.fendenix.yaohs.main.page_home.goods_list.screen.base.DispatchClickListener;

import session.UserSession;
import toast.ToastUtils;

/**
 * A screen around one WebView (R.id.webview in the subclass's layout): the subclass gives the
 * layout, its JavaScript interface and loads the first URL; this class sets the view up, sends page
 * events to the subclass and walks the page history on back.
 */
public abstract class BaseWebActivity extends BaseRootActivity implements WebViewHander {

    public WebView webView;

    public String mainUrl;

    public XXLoadingPop loadingPop;

    public abstract int provideContentViewId();

    public abstract void loadUrl(WebView webView);

    /**
     * Optional hook. It runs before the WebViewClient is set and before loadUrl.
     */
    public void initJavascriptInterface(WebView webView) {
    }

    @Override
    public int getLayoutRootId() {
        return provideContentViewId();
    }

    @Override
    public void onCreateNormal(Bundle savedInstanceState) {
        super.onCreateNormal(savedInstanceState);
        // initView must come first: it sets webView, which loadUrl then uses.
        initView();
        loadUrl(webView);
    }

    public void initView() {
        webView = findViewById(R.id.webview);
        ToastUtils.setupWebView(webView);
        initJavascriptInterface(webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return shouldUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                BaseWebActivity.this.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                BaseWebActivity.this.onPageFinished(view, url);
            }
        });
        View back = findViewById(R.id.iv_btn_back);
        // The layout need not have a back button.
        if (back != null) {
            back.setOnClickListener(new DispatchClickListener(this, 18));
        }
    }

    /**
     * A URL that another app takes (tel:, weixin:, ...) is handed over and not loaded here.
     */
    @Override
    public boolean shouldUrlLoading(WebView view, String url) {
        return ToastUtils.handleUrl(this, url) > 0;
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
        // Call this before loading a page of host, so its requests carry the token.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(host, "token=" + UserSession.getToken());
        // Writes the cookie to storage now rather than at some later point.
        cookieManager.flush();
    }

    public void refresh() {
        // webView is only set between initView and onDestroy.
        webView.reload();
    }

    public void showLoadAnim() {
        // Created on first use and reused after that.
        if (loadingPop == null) {
            loadingPop = new XXLoadingPop(this);
        }
        loadingPop.show();
    }

    public void stopLoadAnim() {
        // Does nothing if the loading animation was never shown.
        if (loadingPop != null) {
            loadingPop.hide();
        }
    }

    /**
     * The title bar's back button: one page back in the web history, else the screen closes.
     */
    public static void onBackClick(BaseWebActivity activity, View view) {
        if (activity.webView != null && activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }

    @Override
    public boolean onMyBack() {
        // Returns false when the back press went to the web history, and true when there is no
        // page to go back to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Destroyed before super.onDestroy. The field is cleared so later null checks see it
            // is gone.
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
