/*
 * Refreshes the hosting web activity when a view is clicked, choosing the activity class by type.
 */
package web.dialog;

import android.view.View;

import com.fendenix.yaohs.web.CommonWebActivity;
import com.fendenix.yaohs.web.NoCacheWebActivity;
import com.fendenix.yaohs.web.base.BaseWebActivity;

public final class RefreshClickListener implements View.OnClickListener {
    public final int type;
    public final BaseWebActivity activity;

    public RefreshClickListener(BaseWebActivity baseWebActivity, int type) {
        this.type = type;
        this.activity = baseWebActivity;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 requires the activity to be a CommonWebActivity, and any other type requires a
        // NoCacheWebActivity. Otherwise the cast throws ClassCastException.
        switch (this.type) {
            case 0:
                ((CommonWebActivity) this.activity).refresh();
                return;
            default:
                ((NoCacheWebActivity) this.activity).refresh();
                return;
        }
    }
}
