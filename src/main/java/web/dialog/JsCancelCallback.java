/*
 * Cancels a pending JavaScript dialog result when the app's view-change callback fires, ignoring
 * the event code and arguments, so the page stops waiting on the dialog.
 */
package web.dialog;

import android.webkit.JsResult;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class JsCancelCallback implements OnAppListener.OnViewChangeListener {
    public final JsResult result;

    public JsCancelCallback(JsResult jsResult) {
        this.result = jsResult;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        this.result.cancel();
    }
}
