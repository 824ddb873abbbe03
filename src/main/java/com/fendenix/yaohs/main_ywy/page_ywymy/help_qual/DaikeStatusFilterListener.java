/*
 * Applies a status choice. objects[0] is the label shown on the status view, and objects[1] is the
 * int stored in queryBean.status before the list reloads. A status argument of 12123 returns with
 * no change, and a failed cast is swallowed.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.help_qual;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class DaikeStatusFilterListener implements OnAppListener.OnViewChangeListener {
    private final DaikeActivity activity;
    public DaikeStatusFilterListener(DaikeActivity activity) {
        this.activity  =  activity;
    }

    public void onCallback(int status, Object... objects) {
        if (status == 12123) return;
        try {
            String va = (String) objects[0];
            activity.queryBean.status = (int) objects[1];
            activity.statusText.setText(va);
            activity.listView.queryBean = activity.queryBean;
            activity.listView.refreshLoading();
        } catch (Exception e) {}
    }
}
