/*
 * Handles the retry button of the disconnect dialog by asking the IM singleton to check its
 * connection and reconnect.
 */
package live.landscape;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.gardevan.live.AliIMClass;

/**
 * 连接断开弹窗：重试
 */
public final class ImReconnectListener implements OnAppListener.OnViewChangeListener {
    @Override
    public final void onCallback(int code, Object... args) {
        AliIMClass.getInstance().checkAndReconnect(true);
    }
}
