/*
 * Resolves a JavaScript dialog result when a dialog button is pressed. Every branch of the type
 * switch confirms, so the button pressed and the type value have no effect on the outcome.
 */
package web.dialog;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final JsResult result;

    public JsDialogClickListener(JsResult jsResult, int type) {
        this.type = type;
        this.result = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                this.result.confirm();
                return;
            case 1:
                this.result.confirm();
                return;
            default:
                this.result.confirm();
                return;
        }
    }
}
