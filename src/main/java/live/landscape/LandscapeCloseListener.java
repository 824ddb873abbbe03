/*
 * Handles the exit button of the disconnect dialog. It reaches the landscape activity through the
 * event handler that built the dialog, then closes that activity with its exit animation, whatever
 * code or arguments arrive.
 */
package live.landscape;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main.page_home.live_2026.live_landscape.Live06PlayLandscapeActivity;

/**
 * 连接断开弹窗：退出
 */
public final class LandscapeCloseListener implements OnAppListener.OnViewChangeListener {
    public final LivePlayEventHandler handler;

    public LandscapeCloseListener(LivePlayEventHandler livePlayEventHandler) {
        this.handler = livePlayEventHandler;
    }

    @Override
    public final void onCallback(int code, Object... args) {
        int flag = Live06PlayLandscapeActivity.DEFAULT_FLAG;
        this.handler.activity.exitWithAnimation();
    }
}
