/*
 * Play-event listener that only logs an error for code 102, a stream disconnect; it ignores every
 * other code.
 */
package live.landscape;

import com.apkfuns.logutils.LogUtils;
import com.gardevan.live.tools.OnLiveListener;

/**
 * 【监听器】播放事件监听
 */
public final class StreamDisconnectListener implements OnLiveListener.OnLiveViewChangeListener {
    @Override
    public final void onLiveCallback(int code, Object... args) {
        if (code == 102) {
            LogUtils.e("直播流断开连接");
        }
    }
}
