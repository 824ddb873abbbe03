package bridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.codec.ActionRouter;
import session.UserSession;

/**
 * The "japp" JavaScript interface of the web screens: a page can ask for the user's token, open an
 * app address through the app's router, and close its screen. Calls come on a binder thread, so
 * screen work is posted to the UI thread.
 */
public final class JsBridge {
    public final Activity activity;
    public final WebView webView;

    public JsBridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public String getToken() {
        // Answers on the calling thread, since the page waits for the return value.
        return UserSession.getToken();
    }

    @JavascriptInterface
    public void jumpByUrl(String url) {
        // The URL is passed on unchanged, and routing happens on the UI thread.
        activity.runOnUiThread(() -> ActionRouter.jumpByUrl(activity, url));
    }

    @JavascriptInterface
    public void closePage() {
        activity.runOnUiThread(activity::finish);
    }
}
