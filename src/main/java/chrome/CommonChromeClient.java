/*
 * Each callback branches on kind and casts owner to the matching screen, so the pair given to the
 * constructor must agree, or the cast throws ClassCastException when the page triggers that
 * callback. File picking stores the page's callback on the owner, and that screen's own result
 * handling later completes it. Alerts and confirms reuse a dialog builder the owner holds. Any
 * kind not handled by a callback gets the WebChromeClient default.
 */
package chrome;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.fendenix.yaohs.web.CommonHtmlView;
import com.fendenix.yaohs.web.CommonWebActivity;
import com.fendenix.yaohs.web.DialogueHtmlView;
import com.fendenix.yaohs.web.NoCacheWebActivity;

import web.dialog.JsDialogClickListener;

/**
 * The web screens' chrome client, by kind: 1 CommonHtmlView and 3 DialogueHtmlView pick files for
 * a page's file input (results 20 and 10001 come back through their onActivityResult);
 * 2 CommonWebActivity and 4 NoCacheWebActivity show a page's alert and confirm in their dialog.
 */
public final class CommonChromeClient extends WebChromeClient {
    /**
     * The screen the callbacks act on; its runtime type must match kind.
     */
    public final Object owner;
    public final int kind;

    public CommonChromeClient(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * One pending request per screen: an earlier unanswered callback is completed with null (no
     * files) before the new one replaces it. Returning true tells WebView this client shows the
     * chooser and will answer the callback.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        Activity activity;
        int requestCode;
        if (kind == 1) {
            CommonHtmlView view = (CommonHtmlView) owner;
            if (view.uploadCallback != null) {
                view.uploadCallback.onReceiveValue(null);
            }
            view.uploadCallback = filePathCallback;
            // The view's context must be an Activity for this cast to succeed.
            activity = (Activity) view.getContext();
            requestCode = 20;
        } else if (kind == 3) {
            DialogueHtmlView view = (DialogueHtmlView) owner;
            if (view.uploadCallback != null) {
                view.uploadCallback.onReceiveValue(null);
            }
            view.uploadCallback = filePathCallback;
            // DialogueHtmlView is itself the activity that launches the chooser.
            activity = view;
            requestCode = 10001;
        } else {
            // Kinds 2 and 4 keep the default, which returns false, so no chooser is shown.
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
        // GET_CONTENT with CATEGORY_OPENABLE offers only items that can be opened as a stream,
        // limited here to images; requestCode tells the screen which result is the upload.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "File Chooser"), requestCode);
        return true;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Returning true below means the page stays blocked until the button completes result.
        AlertDialog.Builder dialog = dialogOf();
        if (dialog == null) {
            return super.onJsAlert(view, url, message, result);
        }
        // The builder is shared with onJsConfirm, so the negative button is cleared here;
        // otherwise a cancel button left from an earlier confirm would show on this alert.
        dialog.setMessage(message).setPositiveButton("确定", new JsDialogClickListener(result, 0)).setNegativeButton(null, null);
        dialog.create().show();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder dialog = dialogOf();
        if (dialog == null) {
            return super.onJsConfirm(view, url, message, result);
        }
        // The cancel button calls result.cancel(), which makes the page's confirm() return false.
        dialog.setMessage(message).setPositiveButton("确定", new JsDialogClickListener(result, 1))
                .setNegativeButton("取消", (d, which) -> result.cancel());
        dialog.create().show();
        return true;
    }

    /**
     * Returns the owner's shared builder for kinds 2 and 4, and null otherwise so both dialog
     * callbacks fall back to the defaults. Each use overwrites the message and buttons.
     */
    private AlertDialog.Builder dialogOf() {
        if (kind == 2) {
            return ((CommonWebActivity) owner).dialog;
        }
        if (kind == 4) {
            return ((NoCacheWebActivity) owner).dialog;
        }
        return null;
    }
}
