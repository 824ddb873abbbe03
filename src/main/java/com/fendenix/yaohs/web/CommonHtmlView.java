/*
 * Shows a web page inside a view group and sends the signed-in user's token with it, both as a
 * query parameter on the address and as a request header built by getHander. iniView must run
 * before loadUrl, because it finds the web view in the layout, attaches the page and chrome
 * clients, and hides the whole view. When the page picks files, the chooser result comes back
 * through onActivityResult with request code 20. That code turns the picked items into URIs,
 * passes them once to the pending uploadCallback, and then clears it.
 */
package com.fendenix.yaohs.web;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.core.content.FileProvider;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.module.goods.view.MultiModeWebViewClient;
import com.fendenix.yaohs.tools.FixedWebView;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;

import toast.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import session.UserSession;

import chrome.CommonChromeClient;

public class CommonHtmlView extends BaseXViewGroup {

    /**
     * Address last passed to loadUrl, with the token parameter added when a token exists.
     */
    public String url;

    public FixedWebView webView;

    /**
     * Pending file-chooser callback for the page; onActivityResult answers it once and then sets
     * it to null.
     */
    public ValueCallback uploadCallback;

    public CommonHtmlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CommonHtmlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonHtmlView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // iniView expects this layout to hold the web view under the id view_web.
        return R.layout.view_comm_html;
    }


    private WebChromeClient getWebChromeClient() {
        CommonChromeClient webChromeClient=new CommonChromeClient(this,1);

        return webChromeClient;
    }


    /**
     * Adds the token with & if the address already has a query, else with ?, turning colons into
     * commas; for example, "a?x=1" with token "u:9" becomes "a?x=1&token=u,9". A null address or
     * an empty token leaves the address unchanged.
     */
    public final void loadUrl(String url) {
        this.url = url;

        String token = UserSession.getToken();
        if (this.url != null && !TextUtils.isEmpty(token)) {
            if (this.url.contains("?")) {
                this.url = this.url + "&" + "token" + "=" + (token.replace(":", ","));
            } else {
                this.url = this.url + "?" + "token" + "=" + (token.replace(":", ","));
            }
        }

        // webView is null until iniView has run; the token also goes out as a header.
        webView.loadUrl(this.url, getHander());
    }

    public WebViewClient getWebViewClient() {
        return new MultiModeWebViewClient(this,4);
    }

    @Override
    public final void iniView() {
        super.iniView();

        webView = findViewById(R.id.view_web);
        webView.setWebViewClient(getWebViewClient());
        webView.setWebChromeClient(getWebChromeClient());
        ToastUtils.setupWebView(webView);

        // Starts GONE, so it takes no layout space until made visible.
        this.setVisibility(View.GONE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 20: {
                // With nothing waiting for a result, the result is ignored.
                if (uploadCallback == null) return;
                Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                if (uploadCallback != null && requestCode == 20) {
                    if (uploadCallback == null) {
                        return;
                    }

                    // Stays null on cancel or missing data, and null tells the page nothing was
                    // picked.
                    Uri[] results = null;
                    // Check that the response is a good one
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null) {
                            String dataString = data.getDataString();
                            ClipData clipData = data.getClipData();
                            // A multiple selection arrives as ClipData, and each item fills the
                            // array slot at its own index.
                            if (clipData != null) {
                                results = new Uri[clipData.getItemCount()];
                                for (int i = 0; i < clipData.getItemCount(); i++) {
                                    ClipData.Item item = clipData.getItemAt(i);
                                    Context context=getContext();
                                    String pathx=item.getUri().getPath();
                                    if (!"file".equals(item.getUri().getScheme())) {
                                        // A picked content URI goes to the page as it is; only a file path needs a URI made for it
                                        results[i]=item.getUri();
                                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        //Android 7.0以上要使用FileProvider
                                        Uri outImageUri = FileProvider.getUriForFile(context, CommonHelper.concatStrings(context.getPackageName(), ".provider"), new File(pathx));
                                        // The authority is the package name plus ".provider";
                                        // getUriForFile throws if no matching FileProvider covers
                                        // the path.
                                        results[i]=outImageUri;
                                    } else {
                                        // Below Android 7.0 a plain file URI is passed as is.
                                        results[i]=Uri.fromFile(new File(pathx));
                                    }

                                }
                            }
                            // A single pick arrives as the data string and replaces any array
                            // built above.
                            if (dataString != null)
                                results = new Uri[]{Uri.parse(dataString)};

                        }
                    }
                    // Clearing the field after this call keeps a later code-20 result from
                    // reaching a callback already answered.
                    uploadCallback.onReceiveValue(results);
                    // Reset the callback
                    uploadCallback = null;
                }

                break;
            }
        }
    }


    /**
     * Gives code outside this view the same headers that loadUrl sends; each call builds a new
     * map.
     */
    public static Map headersOf(CommonHtmlView view) {
        return view.getHander();
    }


    /**
     * Unlike the query parameter, this header keeps colons and is set even when the token is empty
     * or null.
     */
    private Map getHander(){
        Map<String,String> map=new HashMap<>();
        map.put("token",UserSession.getToken());
        return map;
    }


}
