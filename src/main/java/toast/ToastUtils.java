/*
 * Shows short toasts on the application context from any thread, and gathers small helpers:
 * AppCompat resource lookups, a URL router that hands non-web schemes to other apps, and a WebView
 * settings preset. Every show variant and the request-error helper funnel into show(CharSequence),
 * so its empty-text and no-application checks cover them all. checkUrl and tryOpenUrl only
 * delegate to handleUrl, and initWebView only delegates to setupWebView. A call made off the main
 * thread is posted through one Handler bound to the main looper.
 */
package toast;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.lzy.okgo.model.Response;

/**
 * The app's one toast helper (callers named it from many packages). Every show method puts up a
 * short Android toast on the application context, from any thread. A few small resource and web
 * helpers that callers reach under this name live here too.
 */
public final class ToastUtils {

    /**
     * Bound to the main looper when the class loads, so a post from any thread runs the toast on
     * the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    /**
     * Empty text shows nothing. Off the main thread the toast is posted to it.
     */
    public static void show(CharSequence text) {
        // Without the application instance there is no context for the toast, so the call is
        // dropped instead of throwing.
        if (TextUtils.isEmpty(text) || MyApp.instance == null) {
            return;
        }
        // A thread with no looper gets null from myLooper, so it also takes the posting branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApp.instance, text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(MyApp.instance, text, Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * The string is resolved on the calling thread, and an unknown resource id throws from
     * getString before show is reached.
     */
    public static void show(int resId) {
        if (MyApp.instance != null) {
            show(MyApp.instance.getString(resId));
        }
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showMessage(CharSequence text) {
        show(text);
    }

    public static void showHint(CharSequence text) {
        show(text);
    }

    public static void showWarning(CharSequence text) {
        show(text);
    }

    public static void showError(CharSequence text) {
        show(text);
    }

    public static void toast(CharSequence text) {
        show(text);
    }

    /**
     * Shows why a request failed: the exception's message, else the server's message.
     */
    public static void showError(Response<?> response) {
        if (response == null) {
            return;
        }
        // The exception message wins over the body. If the exception has no message and the body
        // is not an HttpRoot, nothing is shown, and an empty server message is dropped by show.
        Throwable exception = response.getException();
        if (exception != null && !TextUtils.isEmpty(exception.getMessage())) {
            show(exception.getMessage());
        } else if (response.body() instanceof HttpRoot) {
            show(((HttpRoot<?>) response.body()).message);
        }
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }

    /**
     * A URL that is not http(s) (tel:, mailto:, weixin:, alipays: ...) is handed to the app that
     * takes it and 1 is returned, so the web view must not load it; 2 when no app takes it.
     * 0 means an ordinary web address that the web view loads itself.
     */
    public static int handleUrl(Context context, String url) {
        // The prefix checks are case-sensitive and cover only these schemes; anything else, such
        // as tel: or mailto:, falls through to an intent.
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")
                || url.startsWith("file:") || url.startsWith("about:") || url.startsWith("javascript:")) {
            return 0;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Android refuses to start an activity from a non-Activity context, such as the
            // application, unless the intent asks for a new task.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return 1;
        } catch (ActivityNotFoundException e) {
            show("未检测到相应客户端，请安装后重试。");
            return 2;
        }
    }

    public static int checkUrl(Context context, String url) {
        return handleUrl(context, url);
    }

    public static int tryOpenUrl(Context context, String url) {
        return handleUrl(context, url);
    }

    public static void setupWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public static void initWebView(WebView webView) {
        setupWebView(webView);
    }
}
