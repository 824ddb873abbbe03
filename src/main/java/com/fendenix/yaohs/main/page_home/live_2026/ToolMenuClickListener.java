/*
 * Opens the live tool menu popup, anchored to the activity's right view, when the menu is clicked,
 * with NoDoubleClickListener guarding repeated clicks. The popup's callback is a LiveShareListener
 * built from this listener.
 */
package com.fendenix.yaohs.main.page_home.live_2026;

import android.view.View;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.main.page_home.live_2026.pop.LiveMenuPop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class ToolMenuClickListener extends NoDoubleClickListener { // 菜单点击

    public final Live06PlayActivity activity;

    public ToolMenuClickListener(Live06PlayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View p1) {
        BaseXActivity act = activity;
        var li = new LiveShareListener(this);

        LiveMenuPop liveMenuPop = new LiveMenuPop(act);
        // The callback and content view are both set before showPopupWindow, so the popup is
        // complete when it appears.
        liveMenuPop.callback = li;
        liveMenuPop.setContentView(R.layout.pop_live_tool);
        liveMenuPop.showPopupWindow(act.getRightView());
    }

}
