/*
 * Closes the portrait live play activity whenever the view-change callback fires, ignoring the
 * code and arguments it receives.
 */
package com.fendenix.yaohs.main.page_home.live_2026;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class ActivityFinishListener implements OnAppListener.OnViewChangeListener { // 退出页面

    public final Live06PlayActivity activity;

    public ActivityFinishListener(Live06PlayActivity act) {
        activity = act;
    }

    @Override
    public final void onCallback(int p1, Object... p2) {
        activity.finish();
    }
}
