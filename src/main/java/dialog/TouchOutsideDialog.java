package dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A dialog that remembers whether it may be cancelled and whether a touch outside cancels it; the
 * second is read from the theme (windowCloseOnTouchOutside) the first time it is needed, unless
 * set before.
 */
public class TouchOutsideDialog extends AppCompatDialog {
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public boolean canceledOnTouchOutsideSet;

    public TouchOutsideDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        this.cancelable = flag;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Mirrors Dialog, where cancelling on an outside touch also makes the dialog cancelable.
        // This keeps the field in step.
        if (cancel && !this.cancelable) {
            this.cancelable = true;
        }
        this.canceledOnTouchOutside = cancel;
        // From here on, the theme's windowCloseOnTouchOutside is not read.
        this.canceledOnTouchOutsideSet = true;
    }
}
