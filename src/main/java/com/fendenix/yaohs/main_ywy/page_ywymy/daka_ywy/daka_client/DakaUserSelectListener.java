/*
 * Applies a search bean reported by the search view: the activity and its list view both switch to
 * it, and the list reloads through refreshLoading.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.daka_ywy.daka_client;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;

public final class DakaUserSelectListener implements OnAppListener.OnViewChangeListener {
    public final DakaUserActivity activity;

    public DakaUserSelectListener(DakaUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int type, Object... objects) {
        PostSearchBean bean = (PostSearchBean) objects[0];
        DakaUserActivity activity = this.activity;
        // From here the activity, the list view and the search view share one bean, so later edits
        // in the search view reach the next list request.
        activity.searchBean = bean;
        activity.listView.searchBean = bean;
        activity.listView.refreshLoading();
    }
}
