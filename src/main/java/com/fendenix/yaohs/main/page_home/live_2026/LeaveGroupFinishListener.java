/*
 * Finishes the activity held by the owning LeaveGroupListener once the IM layer calls back after
 * leaving the group, whatever state code it reports.
 */
package com.fendenix.yaohs.main.page_home.live_2026;

import com.gardevan.live.tools.OnIMListener;

public final class LeaveGroupFinishListener implements OnIMListener.OnIMStateListener { // 退群监听

    public final LeaveGroupListener owner;

    public LeaveGroupFinishListener(LeaveGroupListener lis) {
        owner = lis;
    }

    @Override
    public final void onIMCallback(int p1, Object... p2) {
        owner.activity.finish();
    }
}
