/*
 * On code 100 it inverts the top view's followed flag instead of reading a value from the
 * response, and then redraws the button; other codes leave the state unchanged.
 */
package com.fendenix.yaohs.main.page_home.live_2026.view;

import com.fendenix.yaohs.base.listener.OnAppListener;

/** 关注/取消关注接口回调：成功后翻转本地状态并刷新按钮。 */
public final class Play06TopFollowToggleListener implements OnAppListener.OnHttpListener {

    public final Play06TopFollowClick owner;

    public Play06TopFollowToggleListener(Play06TopFollowClick owner) {
        this.owner = owner;
    }

    @Override
    public final void onCallback(int type, Object... data) {
        if (type == 100) {
            Play06TopView topView = owner.view;
            topView.followed = !topView.followed;
            Play06TopView.updateFollowState(topView);
        }
    }
}
