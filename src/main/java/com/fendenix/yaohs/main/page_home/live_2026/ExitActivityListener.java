/*
 * Finishes the play activity held by the given LiveRoomCallbackImpl, ignoring the position and
 * status it is called with.
 */
package com.fendenix.yaohs.main.page_home.live_2026;

import com.fendenix.yaohs.base.listener.OnAppListener;

/**
 * 连接断开弹窗中点击退出时关闭直播页面
 */
public final class ExitActivityListener implements OnAppListener.OnViewChangeListener {
    public final LiveRoomCallbackImpl activity;

    public ExitActivityListener(LiveRoomCallbackImpl activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int position, Object... status) {
        activity.activity.finish();
    }
}
