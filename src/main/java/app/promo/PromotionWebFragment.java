/*
 * Shows a promotion page in a web view, loading `url` with the user token in both the request
 * headers and the query string. `mWebView` finds and caches the view, and `initEvery` sets cookies
 * for the URL's host and starts the load. The page start and finish callbacks show and hide the
 * loading animation.
 */
package app.promo;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.tools.FixedWebView;
import com.fendenix.yaohs.web.base.BaseWebFragment;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import session.UserSession;

public class PromotionWebFragment extends BaseWebFragment {
    public String url;
    public FixedWebView webView;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_prom;
    }

    @Override
    public final void initEvery() {
        super.initEvery();
        // Without a URL nothing is loaded and no cookies are set.
        if (TextUtils.isEmpty(this.url)) {
            return;
        }
        // A malformed URL only skips cookie setup; loading still goes ahead below.
        try {
            initCookie(new URL(this.url).getHost());
        } catch (MalformedURLException ignored) {
        }
        // The main URL is recorded before the token is appended, so it never includes the query
        // token.
        setMainUrl(this.url);
        this.webView.getSettings().setCacheMode(-1);
        // The token is sent under two header names. `max-age=0` asks caches to revalidate the
        // page.
        HashMap<String, String> hashMap = new HashMap<>();
        String token = UserSession.getToken();
        hashMap.put("Cache-Control", "max-age=0");
        hashMap.put("Content-Type", "application/json;charset=UTF-8");
        hashMap.put("hesytoken", token);
        hashMap.put("token", token);
        // Also pass the token in the query string, with ':' replaced by ','
        if (this.url != null && !TextUtils.isEmpty(token) && !this.url.contains("token")) {
            // Traced: url "page?id=3" with token "ab:cd" becomes "page?id=3&token=ab,cd". Any URL
            // that already contains "token" anywhere, even inside another word, is left unchanged.
            if (this.url.contains("?")) {
                this.url = this.url + "&token=" + token.replace(":", ",");
            } else {
                this.url = this.url + "?token=" + token.replace(":", ",");
            }
        }
        // `webView` must already have been set by `mWebView`, because it is used here without a
        // lookup.
        this.webView.loadUrl(this.url, hashMap);
    }

    @Override
    public final boolean isCanRefreshStatusBar() {
        return true;
    }

    @Override
    public final WebView mWebView() {
        // The found view is cached in `webView` for `initEvery` to use.
        FixedWebView fixedWebView = (FixedWebView) findViewById(R.id.prom_web);
        this.webView = fixedWebView;
        return fixedWebView;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // The animation is stopped after the base class handles the finish, and started in
        // `onPageStarted` after the base class handles the start.
        stopLoadAnim();
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        showLoadAnim();
    }
}
