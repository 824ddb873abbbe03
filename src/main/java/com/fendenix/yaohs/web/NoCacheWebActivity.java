/*
 * Shows a web page in the common web layout like the cached variant, but forces every load to
 * bypass caches. It sets the WebView cache mode to no-cache, clears the WebView cache including
 * disk files, and sends no-cache request headers. The same Intent extras drive it: "title"
 * controls the title bar, "refresh" adds a refresh button, and "url" is the page, which
 * ToastUtils.checkUrl may reject. The session token goes into the headers and, if absent, into the
 * query string. A loading animation runs between page start and finish.
 */
package com.fendenix.yaohs.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.fendenix.yaohs.web.base.BaseWebActivity;

import toast.ToastUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import chrome.CommonChromeClient;

import web.dialog.RefreshClickListener;

import bridge.JsBridge;

import session.UserSession;

public class NoCacheWebActivity extends BaseWebActivity {

    public static final int DEFAULT_FLAG = 0x00;

    public TextView centerTitle;
    public TextView rightTitle;
    public View titleBar;
    public String title;
    public AlertDialog.Builder dialog;
    /**
     * Attached only once loadUrl passes all its early exits.
     */
    public final CommonChromeClient webChromeClient = new CommonChromeClient(this, 4);

    @Override
    public final int provideContentViewId() {
        return R.layout.activity_web_common;
    }

    @Override
    public final void initJavascriptInterface(WebView webView) {
        webView.addJavascriptInterface(new JsBridge(this, webView), "japp");
    }

    @Override
    public final void initView() {
        super.initView();

        titleBar = findViewById(R.id.unit_title);
        centerTitle = (TextView) findViewById(R.id.tv_title_center);
        rightTitle = (TextView) findViewById(R.id.tv_title_right);

        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("提示");
        builder.setCancelable(false);
        dialog = builder;
    }

    @Override
    public final void loadUrl(WebView webView) {

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        String url;
        title = intent.getStringExtra("title");
        // A missing title hides the bar; refresh needs both a title and a true "refresh" extra.
        if (title == null) {
            titleBar.setVisibility(View.GONE);
        } else {
            centerTitle.setText(title + "");
            titleBar.setVisibility(View.VISIBLE);

            boolean refresh = intent.getBooleanExtra("refresh", false);
            if (refresh) {
                rightTitle.setText("刷新");
                rightTitle.setOnClickListener(new RefreshClickListener(this, 1));

            }

        }

        url = intent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        try {
            // A malformed URL skips the cookie, but loading continues.
            initCookie(new URL(url).getHost());
        } catch (MalformedURLException e) {
            // no cookie for a malformed URL
        }

        setMainUrl(url);
        // A positive check result finishes the activity after the main URL has already been
        // recorded.
        int urlType = ToastUtils.checkUrl(this, url);
        if (urlType > 0) {
            finish();
            return;
        }

        WebSettings webSettings = webView.getSettings();
        // No-cache mode stops the WebView reading from its cache, and clearCache(true) also
        // removes disk files, so every load fetches fresh content.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //   设置WebView不缓存
        webView.clearCache(true);

        //    使用时的header参数设置
        Map<String, String> headers = new HashMap<>();
        String token = UserSession.getToken();
        headers.put("Cache-Control", "no-cache");
        headers.put("Pragma", "no-cache");
        headers.put("Content-Type", "application/json;charset=UTF-8");
        headers.put("hesytoken", token);
        headers.put("token", token);

        if (url != null && !TextUtils.isEmpty(token)) {
            if (!url.contains("token")) {
                if (url.contains("?")) {
                    url = CommonHelper.startBuilderWith(url, "&token=").append(token.replace(":", ",")).toString();
                } else {
                    url = CommonHelper.startBuilderWith(url, "?token=").append(token.replace(":", ",")).toString();
                }
            }
        }
        webView.setWebChromeClient(webChromeClient);
        webView.loadUrl(url, headers);
    }


    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // Pairs with showLoadAnim in onPageStarted; each page event toggles the loading animation
        // after the super call.
        stopLoadAnim();
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        showLoadAnim();
    }

}
