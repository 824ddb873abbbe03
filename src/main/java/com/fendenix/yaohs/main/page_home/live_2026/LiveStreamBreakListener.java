/*
 * Player event listener that only logs an error when event 102 arrives; every other event code is
 * ignored.
 */
package com.fendenix.yaohs.main.page_home.live_2026;

import com.apkfuns.logutils.LogUtils;
import com.gardevan.live.tools.OnLiveListener;

/**
 * 播放器回调：102 表示直播流断开，只记录日志
 */
public final class LiveStreamBreakListener implements OnLiveListener.OnLiveViewChangeListener {
    @Override
    public void onLiveCallback(int i, Object... os) {
        if (i == 102) {
            LogUtils.e("直播流断开连接");
        }
    }
}
