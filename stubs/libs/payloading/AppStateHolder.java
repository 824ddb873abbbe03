// Stand-in for the CCB pay SDK's loading holder: shows one indeterminate progress dialog over
// the pay page and hides it.
package payloading;

import android.app.Activity;
import android.app.ProgressDialog;

public final class AppStateHolder {

    public static final AppStateHolder instance = new AppStateHolder();

    private ProgressDialog dialog;

    public void showLoading(Activity activity) {
        hideLoading();
        if (activity.isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
