/*
 * Takes a new PostSearchBean from the search view as the first callback argument and stores it on
 * both the activity and the list. It then reloads the list; the type argument is ignored.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.daka_ywy.daka_history;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;

public final class DakaHisSearchListener implements OnAppListener.OnViewChangeListener {
    private final DakaHisActivity activity;
    public DakaHisSearchListener(DakaHisActivity activity) {
        this.activity  =  activity;
    }

    public void onCallback(int type, Object... objects) {
        PostSearchBean searchBean = (PostSearchBean)objects[0];
        activity.searchBean = searchBean;
        activity.listView.searchBean = searchBean;
        activity.listView.refreshLoading();
    }
}
