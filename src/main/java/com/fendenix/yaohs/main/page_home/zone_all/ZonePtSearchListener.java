/*
 * Takes callbacks from ZonePtItemFragment's search view; only index 101 acts and every other index
 * is ignored. A search stores the keyword on the fragment's topBean and reloads the list with that
 * bean.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.home_bean.zone.ZPtTopListBean;
import com.fendenix.yaohs.main.page_home.zone_all.view.ZonePtListView;

public final class ZonePtSearchListener implements OnAppListener.OnViewChangeListener {
    public final ZonePtItemFragment fragment;

    public ZonePtSearchListener(ZonePtItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int i, Object... arg) {//index, args
        final ZonePtItemFragment fragment = this.fragment;
        if (i == 101) {//search
            // arg[0] must be a String; no arguments or another type throws.
            String keyword = (String) arg[0];

            ZPtTopListBean top = fragment.topBean;
            // The keyword stays on the shared bean, so later reloads of this list keep the search
            // term.
            top.keyword = keyword;

            ZonePtListView listView = fragment.listView;
            listView.topListBean = top;
            listView.refreshLoading();
        }
    }
}
