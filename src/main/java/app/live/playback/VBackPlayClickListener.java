/*
 * Debounced click handler for the VBackPlayActivity screen. Kind 0 calls onBackPressed. Any other
 * kind forwards the click to the activity's backButton through performClick, so it runs whatever
 * that button's listener does.
 */
package app.live.playback;

import android.view.View;

import com.fendenix.yaohs.main.page_home.live.hv_play.video_hf.VBackPlayActivity;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class VBackPlayClickListener extends NoDoubleClickListener {
    public final int kind;
    public final VBackPlayActivity activity;

    public VBackPlayClickListener(VBackPlayActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        VBackPlayActivity vBackPlayActivity = this.activity;
        switch (this.kind) {
            case 0:
                vBackPlayActivity.onBackPressed();
                return;
            default:
                vBackPlayActivity.backButton.performClick();
                return;
        }
    }
}
