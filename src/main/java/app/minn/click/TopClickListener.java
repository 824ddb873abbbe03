/*
 * Launches one of three activities from the top view's context, chosen by a mode fixed when the
 * listener is constructed.
 */
package app.minn.click;

import android.view.View;

import com.fendenix.yaohs.main.page_min.min_new.view.MinnTopView;
import com.fendenix.yaohs.main.page_min.msg.MsgActivity;
import com.fendenix.yaohs.main.page_min.set.SetActivity;
import com.fendenix.yaohs.main.page_min.switch_user.SwitchActivity;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

/**
 * The mode selects the activity class: 0 is SetActivity, 1 is MsgActivity, and anything else is
 * SwitchActivity. Each is passed to UiHelpers.startActivity with the top view's context.
 */
public final class TopClickListener extends NoDoubleClickListener {
    /**
     * Final, so one instance always opens the same activity; each target needs a separate
     * instance.
     */
    public final int mode;
    public final MinnTopView view;
    public TopClickListener(MinnTopView view, int mode) {
        this.mode = mode;
        this.view = view;
    }
    @Override
    public final void onNoDoubleClick(View v) {
        switch (mode) {
            case 0: {
                android.support.v4.media.session.UiHelpers.startActivity(view.getContext(), SetActivity.class);
                break;
            }
            case 1: {
                android.support.v4.media.session.UiHelpers.startActivity(view.getContext(), MsgActivity.class);
                break;
            }
            // Any mode other than 0 or 1, negative values included, ends up here.
            default: {
                android.support.v4.media.session.UiHelpers.startActivity(view.getContext(), SwitchActivity.class);
                break;
            }
        }
    }
}
