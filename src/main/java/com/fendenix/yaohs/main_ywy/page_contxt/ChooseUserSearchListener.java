/*
 * Applies a submitted search: the PostDiy passed as the first callback argument becomes the list's
 * search parameters and the list reloads. The which code is ignored, so any callback from the
 * search view triggers a reload.
 */
package com.fendenix.yaohs.main_ywy.page_contxt;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.base.PostDiy;
import com.fendenix.yaohs.main_ywy.page_contxt.choose.ChooseListView;

public final class ChooseUserSearchListener implements OnAppListener.OnViewChangeListener {

    private final ChooseUserActivity activity;

    ChooseUserSearchListener(ChooseUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int which, Object... data) {
        PostDiy postDiy = (PostDiy) data[0];
        ChooseListView listView = activity.listView;
        listView.searchParams = postDiy;
        listView.refreshLoading();
    }
}
