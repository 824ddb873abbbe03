/*
 * Shows a web page from the intent's "url" extra in a full-screen WebView with JavaScript, DOM
 * storage, database and file access on and mixed content blocked. initView must run before
 * initCreate, since initCreate loads into webView. A chosen file comes back through
 * onActivityResult under request code 10001 to uploadCallback. Back steps through the page
 * history, and onDestroy blanks and frees the WebView.
 */
package com.fendenix.yaohs.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.module.goods.view.MultiModeWebViewClient;

import chrome.CommonChromeClient;

public class DialogueHtmlView extends BaseXActivity {
    public WebView webView;
    /**
     * Set from outside this class; it is answered at most once and then cleared.
     */
    public ValueCallback uploadCallback;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_web_dialogue;
    }

    @Override
    public final void initView() {
        super.initView();

        webView =  findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        // //如果访问的页面中有Javascript,则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        webView.setWebViewClient(new MultiModeWebViewClient(this, 5));

        webView.setWebChromeClient(new CommonChromeClient(this, 3));


    }

    @Override
    public final boolean ishideBar() {
        return true;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        Intent intent = getIntent();

        String url = intent.getStringExtra("url");
        // With no "url" extra the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001 && null != uploadCallback) {
            // A cancelled pick or a missing intent gives null, which is still passed on so the
            // waiting callback always gets an answer.
            Uri result = data == null || resultCode != this.RESULT_OK ? null : data.getData();
            if (result != null) {
                uploadCallback.onReceiveValue(new Uri[]{result});
            }else{
                uploadCallback.onReceiveValue(null);
            }
            // Clearing the field keeps a later result from reaching a callback that was already
            // answered.
            uploadCallback = null;
        }
    }

    @Override
    public final void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            // The page is replaced with empty HTML before history is cleared and the view
            // destroyed; nulling the field makes the check in onBackPressed skip it afterwards.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);

            webView.clearHistory();
            //销毁Webview
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }



}
