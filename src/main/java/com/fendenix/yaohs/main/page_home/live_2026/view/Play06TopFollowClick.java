/*
 * Debounced follow click. Unless the button already shows a fixed label string, it asks
 * Live06Class to set the opposite of the view's followed flag. A toggle listener updates the view
 * when that request succeeds.
 */
package com.fendenix.yaohs.main.page_home.live_2026.view;

import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.main.page_home.live_2026.Live06Class;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

/** 关注按钮点击：根据当前状态调用关注/取消关注接口。 */
public final class Play06TopFollowClick extends NoDoubleClickListener {

    public final Play06TopView view;

    public Play06TopFollowClick(Play06TopView view) {
        this.view = view;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // Any exception thrown here is logged and swallowed, so the click then has no further
        // effect.
        try {
            // The check uses the button's displayed text, not the followed flag.
            if (view.followButton.getText().toString().equals("\u5df2\u5173\u6ce8")) {
                //已关注不允许继续点击
                return;
            }
            //传入与当前相反的关注状态
            Live06Class.getInstance().setFocus(!view.followed, new Play06TopFollowToggleListener(this));
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
