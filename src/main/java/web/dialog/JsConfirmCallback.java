/*
 * Confirms the wrapped JavaScript dialog result on any view-change callback, whatever code or
 * arguments it passes.
 */
package web.dialog;

import android.webkit.JsResult;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class JsConfirmCallback implements OnAppListener.OnViewChangeListener {
    public final JsResult result;

    public JsConfirmCallback(JsResult jsResult) {
        this.result = jsResult;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        this.result.confirm();
    }
}
