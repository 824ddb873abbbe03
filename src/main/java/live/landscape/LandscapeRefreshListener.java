/*
 * Callback that closes the landscape play activity with its exit animation whenever it fires,
 * ignoring the code and arguments it receives.
 */
package live.landscape;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main.page_home.live_2026.live_landscape.Live06PlayLandscapeActivity;

public final class LandscapeRefreshListener implements OnAppListener.OnViewChangeListener {
    /**
     * Held directly, whereas the close listener reaches the activity through the event handler.
     */
    public final Live06PlayLandscapeActivity activity;

    public LandscapeRefreshListener(Live06PlayLandscapeActivity live06PlayLandscapeActivity) {
        this.activity = live06PlayLandscapeActivity;
    }

    @Override
    public final void onCallback(int code, Object... args) {
        int flag = Live06PlayLandscapeActivity.DEFAULT_FLAG;
        this.activity.exitWithAnimation();
    }
}
