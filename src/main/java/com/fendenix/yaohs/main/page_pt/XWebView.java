/*
 * Wraps a WebView in a view group that hides itself for URLs claimed by ToastUtils.handleUrl and
 * otherwise loads them with the session token attached. setUrl is the entry point: it checks the
 * URL, shows the view, and sets cache and token headers. It then appends the token to the query
 * string, installs a MultiModeWebViewClient with this view as its WebViewHander, and loads the
 * page. The WebViewHander methods show and hide one lazily created XXLoadingPop and send each
 * navigation through handleUrl again.
 */
package com.fendenix.yaohs.main.page_pt;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.XXLoadingPop;
import com.fendenix.yaohs.module.goods.view.MultiModeWebViewClient;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.fendenix.yaohs.web.base.WebViewHander;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import session.UserSession;

import math.DecimalMath;

public class XWebView extends BaseXViewGroup implements WebViewHander {


    /**
     * Created on the first page start or finish, whichever comes first, then reused.
     */
    public XXLoadingPop loadingPop;

    public XWebView(Context context) {
        super(context);
    }



    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    /**
     * Only VISIBLE counts; INVISIBLE and GONE both give false.
     */
    public boolean getVis() {
     return    getVisibility() == View.VISIBLE;
    }



    public void setVis(boolean opened) {


        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        setVisibility(opened ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_web_view;
    }

    public WebView webView;

    @Override
    public final void iniView() {
        super.iniView();
        webView = findViewById(R.id.view_web);
        ToastUtils.initWebView(webView);
        // The view starts hidden, and only setUrl with a URL that handleUrl does not claim makes
        // it visible.
        setVis(false);
    }

    public void setUrl(String url) {

        // A positive result means the URL is handled outside this view
        int result = ToastUtils.handleUrl(getContext(), url);
        // Zero or a negative result carries on to load the URL in this view.
        if (result > 0) {
            setVis(false);
            return;
        }


        setVis(true);
        getContext();
        DecimalMath.applyUrlToken(url, UserSession.getToken());
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        Map<String, String> extraHeaders = new HashMap<>();
        String token = UserSession.getToken();

        // max-age=0 goes with the LOAD_DEFAULT cache mode set just above.
        extraHeaders.put("Cache-Control", "max-age=0");
        extraHeaders.put("Content-Type", "application/json;charset=UTF-8");

        // The same session token is sent under both header names.
        extraHeaders.put("hesytoken", token);
        extraHeaders.put("token", token);
        // The token is also passed in the query string, with ':' replaced by ','
        if (null != url && !TextUtils.isEmpty(token)) {
            if (url.contains("?")) {
                url = CommonHelper.startBuilderWith(url, "&token=").append(token.replace(":", ",")).toString();
            } else {
                url = CommonHelper.startBuilderWith(url, "?token=").append(token.replace(":", ",")).toString();

            }
        }


        // A new client is built on each setUrl call, with this view as its handler and 3 as its
        // second argument.
        MultiModeWebViewClient client = new MultiModeWebViewClient(this, 3);
        webView.setWebViewClient(client);

        webView.loadUrl(url, extraHeaders);


    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Either callback may run first, so both create the pop when it is still null.
        if (null == loadingPop) {
            loadingPop = new XXLoadingPop(getContext());
        }
        loadingPop.show();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        if (null == loadingPop) {
            loadingPop = new XXLoadingPop(getContext());
        }
        loadingPop.hide();
    }

    @Override
    public final boolean shouldUrlLoading(WebView view, String url) {

        int result = ToastUtils.handleUrl(getContext(), url);
        if (result > 0) {
            // Result 2 also hides the view. Any positive result returns true, so the URL is
            // treated as handled here.
            if (result == 2) {
                setVis(false);
            }
            return true;
        }
        // Zero or negative returns false, leaving the URL to the WebView.
        return false;
    }
}
