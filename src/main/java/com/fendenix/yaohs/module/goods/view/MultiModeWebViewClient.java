/*
 * Routes WebView events for several host types through one WebViewClient, with the integer mode
 * choosing the behaviour in every callback. Mode 0 serves a GDelHtmlView, 1 a PayWebView, 2 an
 * H5PayActivity, 3 an XWebView and 4 a CommonHtmlView. Any other mode serves a DialogueHtmlView.
 * The obj field holds that host and is cast to the type the mode expects, so the mode and the host
 * object must match. Mode 4 has its own branch only in shouldOverrideUrlLoading, and every other
 * callback treats it like the default.
 */
package com.fendenix.yaohs.module.goods.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ccb.ifpaysdk.activity.H5PayActivity;
import com.fendenix.yaohs.main.page_pt.XWebView;
import com.fendenix.yaohs.module.goods.pop.ImageFdPop;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.fendenix.yaohs.web.CommonHtmlView;
import com.fendenix.yaohs.web.DialogueHtmlView;
import com.icbc.nucc.paysdk.webview.PayWebView;

import paydialog.MessageDialog;
import payloading.AppStateHolder;
import session.UserSession;
import toast.ToastUtils;

import java.util.HashMap;

/**
 * One client shared by several web views; the mode selects which host view it serves.
 */
public final class MultiModeWebViewClient extends WebViewClient {
    /**
     * The host that callbacks report to. Each case casts it, so it must be an instance of the type
     * its mode expects.
     */
    public KeyEvent.Callback obj;
    public final int mode;

    public MultiModeWebViewClient(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        obj = callback;
    }

    /**
     * Selects mode 3 and leaves obj unset.
     */
    public MultiModeWebViewClient() {
        super();
        this.mode = 3;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (this.mode) {
            case 0: {
                super.onPageFinished(view, url);
                ((GDelHtmlView) obj).webView.evaluateJavascript("registerImageClickAction()", null);
                break;
            }
            case 1: {
                super.onPageFinished(view, url);
                Log.i("paySDK", "WebView --- onPageFinished()");
                PayWebView payWebView = (PayWebView) obj;
                // 8 is View.GONE. It hides the pay view's b view once loading ends, and
                // onPageStarted shows it again with 0, View.VISIBLE.
                payWebView.b.setVisibility(8);
                break;
            }
            case 2: {
                // Mode 2 skips the superclass call and only pairs hideLoading here with
                // showLoading in onPageStarted.
                AppStateHolder.instance.hideLoading();
                break;
            }
            case 3: {
                super.onPageFinished(view, url);
                // the url may carry the user token, so it is not logged
                Log.e("webactivity", "完成加载网页");
                ((XWebView) obj).onPageFinished(view, url);
                break;
            }
            default: {
                super.onPageFinished(view, url);
                break;
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (this.mode) {
            case 0: {
                super.onPageStarted(view, url, favicon);
                break;
            }
            case 1: {
                super.onPageStarted(view, url, favicon);
                Log.i("paySDK", "WebView --- onPageStarted()");
                PayWebView payWebView = (PayWebView) obj;
                payWebView.b.setVisibility(0);
                break;
            }
            case 2: {
                AppStateHolder.instance.showLoading((H5PayActivity) obj);
                break;
            }
            case 3: {
                super.onPageStarted(view, url, favicon);
                // the url may carry the user token, so it is not logged
                Log.e("webactivity", "加载网页");
                ((XWebView) obj).onPageStarted(view, url, favicon);
                break;
            }
            default: {
                super.onPageStarted(view, url, favicon);
                break;
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        switch (this.mode) {
            case 0: {
                super.onReceivedError(view, request, error);
                break;
            }
            case 1: {
                super.onReceivedError(view, request, error);
                break;
            }
            case 2: {
                super.onReceivedError(view, request, error);
                break;
            }
            case 3: {
                super.onReceivedError(view, request, error);
                Log.e("webactivity", "完成加载网页页面错误" + error.toString());
                break;
            }
            default: {
                super.onReceivedError(view, request, error);
                break;
            }
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        switch (this.mode) {
            case 0: {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
                break;
            }
            case 1: {
                PayWebView payWebView = (PayWebView) obj;
                payWebView.b.setVisibility(8);
                payWebView.a.setVisibility(8);
                // Mode 1 treats an auth challenge as a payment failure. It hides both pay views,
                // records the reason in c, shows a short toast (duration 0) and hands the reason
                // to the pay view's a method.
                payWebView.c = "HttpAuthRequestError";
                Toast.makeText(payWebView, "支付失败，请稍后再试。", 0).show();
                payWebView.a(payWebView.c);
                break;
            }
            case 2: {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
                break;
            }
            case 3: {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
                break;
            }
            default: {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
                break;
            }
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        switch (this.mode) {
            case 0: {
                super.onReceivedSslError(view, handler, error);
                break;
            }
            case 1: {
                String url = error.getUrl();
                // SSL errors on the bank host are reported as a payment failure through the same
                // path as an auth failure. Any other host has its request cancelled.
                if (url.contains("https://mywap2.icbc.com.cn")) {
                    PayWebView payWebView = (PayWebView) obj;
                    payWebView.b.setVisibility(8);
                    payWebView.a.setVisibility(8);
                    payWebView.c = "SSLError";
                    Toast.makeText(payWebView, "支付失败，请稍后再试。", 0).show();
                    payWebView.a(payWebView.c);
                } else {
                    handler.cancel();
                }
                break;
            }
            case 2: {
                super.onReceivedSslError(view, handler, error);
                break;
            }
            case 3: {
                // Mode 3 cancels every request that has an SSL error and does not proceed on any
                // of them.
                handler.cancel();
                break;
            }
            default: {
                super.onReceivedSslError(view, handler, error);
                break;
            }
        }
    }

    /**
     * This older error callback has no mode 3 branch, so XWebView errors here reach only the
     * superclass.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        switch (this.mode) {
            case 0: {
                super.onReceivedError(view, errorCode, description, failingUrl);
                break;
            }
            case 1: {
                PayWebView payWebView = (PayWebView) obj;
                payWebView.b.setVisibility(8);
                payWebView.a.setVisibility(8);
                payWebView.c = "ReceivedError";
                Toast.makeText(payWebView, "支付失败，请稍后再试。", 0).show();
                payWebView.a(payWebView.c);
                break;
            }
            case 2: {
                AppStateHolder.instance.hideLoading();
                // Mode 2 hides the loading state first so the dialog is not left behind a spinner,
                // then shows the WebView's error description.
                MessageDialog messageDialog = new MessageDialog((H5PayActivity) obj, description);
                if (!messageDialog.isShowing()) {
                    messageDialog.show();
                }
                break;
            }
            default: {
                super.onReceivedError(view, errorCode, description, failingUrl);
                break;
            }
        }
    }

    /**
     * Returning true means this client has dealt with the url and the WebView will not load it
     * itself. Returning false lets the WebView load it.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean bl;
        switch (this.mode) {
            case 0: {
                // Mode 0 blocks all navigation and returns true. Only preview urls do something:
                // the prefix is removed and the rest opens in ImageFdPop. For example,
                // "jpfimagepreview:img1" passes "img1".
                if (url.contains("jpfimagepreview")) {
                    new ImageFdPop(((GDelHtmlView) obj).getContext(), 2,
                            new Object[]{url.replace("jpfimagepreview:", "")}).show();
                }
                bl = true;
                break;
            }
            case 1: {
                // Mail and phone links are kept out of the page, but nothing else is done with
                // them. All other urls load normally.
                bl = url.startsWith("mailto:") || url.startsWith("tel:") ? true : false;
                break;
            }
            case 2: {
                Context context = (H5PayActivity) obj;
                // Non-web schemes are handed to an outside app through ACTION_VIEW. If no app can
                // take them, an install prompt is shown, and either way true is returned.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    try {
                        Uri parse = Uri.parse(url);
                        Intent intent
                                = new Intent("android.intent.action.VIEW", parse);
                        context.startActivity(intent);
                    } catch (Exception exception) {
                        final MessageDialog messageDialog = new MessageDialog(context, "未检测到相应客户端，请安装后重试。");
                        if (!messageDialog.isShowing()) {
                            messageDialog.show();
                        }
                    }
                    bl = true;
                    break;
                }
                bl = false;
                break;
            }
            case 3: {
                XWebView xWebView = (XWebView) obj;
                // When XWebView does not claim the url, the client loads it itself with headers.
                // Cache mode -1 is WebSettings.LOAD_DEFAULT.
                if (!xWebView.shouldUrlLoading(view, url)) {
                    WebSettings settings = view.getSettings();
                    settings.setCacheMode(-1);
                    HashMap<String, String> headers = new HashMap<>();
                    String token = UserSession.getToken();
                    boolean sameHost = isSameHost(view.getUrl(), url);
                    headers.put("Cache-Control", "max-age=0");
                    headers.put("Content-Type", "application/json;charset=UTF-8");
                    // The token headers are added only when the target host matches the page's
                    // current host, so other sites do not receive them.
                    if (sameHost) {
                        headers.put("hesytoken", token);
                        headers.put("token", token);
                    }
                    // The token is also appended as a query parameter, with ':' replaced by ','.
                    // For example, "a/p?x=1" and token "u:9" give "a/p?x=1&token=u,9", and "a/p"
                    // gives "a/p?token=u,9".
                    if (url != null && sameHost && !TextUtils.isEmpty(token)) {
                        if (url.contains("?")) {
                            url = CommonHelper.startBuilderWith(url,"&token=").append(token.replace(":", ",")).toString();
                        } else {
                            url = CommonHelper.startBuilderWith(url, "?token=").append(token.replace(":", ",")).toString();
                        }
                    }
                    view.loadUrl(url, headers);
                }
                bl = true;
                break;
            }
            case 4: {
                // Mode 4 opens tel: links in the dialer. Other urls go first to
                // ToastUtils.tryOpenUrl, and only a result of 0 or less loads them in the page
                // with the view's headers.
                boolean equal = url.startsWith("tel:");
                CommonHtmlView htmlView = (CommonHtmlView) obj;
                if (equal) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    htmlView.getContext().startActivity(intent);
                } else if (ToastUtils.tryOpenUrl(htmlView.getContext(), url) <= 0) {
                    htmlView.webView.loadUrl(url, CommonHtmlView.headersOf(htmlView));
                }
                bl = true;
                break;
            }
            default: {
                // Default mode sends a non-http url to an outside app and returns false only if
                // starting it throws. Http urls are reloaded through view.loadUrl.
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        ((DialogueHtmlView) this.obj).startActivity(intent);
                    } catch (Exception exception) {
                        bl = false;
                        break;
                    }
                } else {
                    view.loadUrl(url);
                }
                bl = true;
                break;
            }
        }
        return bl;

    }

    /**
     * Compares hosts case-insensitively, so hosts that differ only in letter case match. A null
     * url, or a url that parses with no host, such as a relative path, counts as a different host.
     */
    private static boolean isSameHost(String currentUrl, String targetUrl) {
        if (currentUrl == null || targetUrl == null) {
            return false;
        }
        String currentHost = Uri.parse(currentUrl).getHost();
        String targetHost = Uri.parse(targetUrl).getHost();
        return currentHost != null && currentHost.equalsIgnoreCase(targetHost);
    }
}
