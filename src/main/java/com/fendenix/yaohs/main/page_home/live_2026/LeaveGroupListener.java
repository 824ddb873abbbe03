/*
 * On any view-change callback, asks the activity's IM handler to leave the group, and closes the
 * activity only when that request calls back.
 */
package com.fendenix.yaohs.main.page_home.live_2026;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class LeaveGroupListener implements OnAppListener.OnViewChangeListener { // 退群监听

    public final Live06PlayActivity activity;

    public LeaveGroupListener(Live06PlayActivity act) {
        activity = act;
    }

    @Override
    public final void onCallback(int p1, Object... p2) {
        var an = new LeaveGroupFinishListener(this);
        // The activity is not finished here; LeaveGroupFinishListener finishes it from the IM
        // callback.
        activity.imHandler.leaveGroup(an);
    }
}
