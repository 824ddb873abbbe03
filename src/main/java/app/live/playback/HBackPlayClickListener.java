/*
 * Debounced click handler for the back-playback screen, whose kind picks the action. Kind 0 calls
 * the activity's onBackPressed. Any other kind opens VBackPlayActivity for a result with a fade
 * transition.
 */
package app.live.playback;

import android.content.Intent;
import android.view.View;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.main.page_home.live.hv_play.video_hf.HBackPlayActivity;
import com.fendenix.yaohs.main.page_home.live.hv_play.video_hf.VBackPlayActivity;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class HBackPlayClickListener extends NoDoubleClickListener {
    public final int kind;
    public final HBackPlayActivity activity;

    public HBackPlayClickListener(HBackPlayActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        HBackPlayActivity hBackPlayActivity = this.activity;
        switch (this.kind) {
            case 0:
                hBackPlayActivity.onBackPressed();
                return;
            default:
                // The other screen opens only while the shared PlaybackHelper holds a current
                // video bean; otherwise the click does nothing.
                if (PlaybackHelper.getInstance().secondary != null) {
                    int i = VBackPlayActivity.DEFAULT_FLAG;
                    // Request code 101 identifies this result when it returns to the activity.
                    hBackPlayActivity.startActivityForResult(new Intent(hBackPlayActivity, VBackPlayActivity.class), 101);
                    hBackPlayActivity.overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha);
                    return;
                }
                return;
        }
    }
}
