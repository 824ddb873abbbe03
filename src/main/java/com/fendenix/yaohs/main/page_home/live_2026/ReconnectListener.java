/*
 * Retry handler that, whatever it receives, asks the IM client to check and reconnect, passing
 * true where onResume passes false.
 */
package com.fendenix.yaohs.main.page_home.live_2026;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.gardevan.live.AliIMClass;

/**
 * 连接断开弹窗中点击重试时重新连接 IM
 */
public final class ReconnectListener implements OnAppListener.OnViewChangeListener {
    public ReconnectListener() {
    }

    @Override
    public void onCallback(int position, Object... status) {
        AliIMClass.getInstance().checkAndReconnect(true);
    }
}
