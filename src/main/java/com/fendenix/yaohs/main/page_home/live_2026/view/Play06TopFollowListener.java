/*
 * Receives the follow-state query. On code 100 the first data item, which must be a Boolean,
 * becomes the view's followed flag, and the button is redrawn through updateFollowState.
 */
package com.fendenix.yaohs.main.page_home.live_2026.view;

import com.fendenix.yaohs.base.listener.OnAppListener;

/** 关注状态查询回调：成功后刷新关注按钮。 */
public final class Play06TopFollowListener implements OnAppListener.OnHttpListener {

    public final Play06TopView view;

    public Play06TopFollowListener(Play06TopView view) {
        this.view = view;
    }

    @Override
    public final void onCallback(int type, Object... data) {
        if (type == 100 && data.length > 0) {
            view.followed = (Boolean) data[0];
            Play06TopView.updateFollowState(view);
        }
    }
}
