/*
 * Follows the same flow as the status filter, for upload state: the label goes to uploadText and
 * the int to queryBean.upload. A status argument of 12123 returns at once, and a failed cast skips
 * the whole update.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.help_qual;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class DaikeUploadFilterListener implements OnAppListener.OnViewChangeListener {
    private final DaikeActivity activity;
    public DaikeUploadFilterListener(DaikeActivity activity) {
        this.activity  =  activity;
    }
    public void onCallback(int status, Object... objects) {
        if (status == 12123) return;
        try {
            String va = (String) objects[0];
            activity.queryBean.upload = (int) objects[1];
            activity.uploadText.setText(va);
            activity.listView.queryBean = activity.queryBean;
            activity.listView.refreshLoading();
        } catch (Exception ignore) {}
    }
}
