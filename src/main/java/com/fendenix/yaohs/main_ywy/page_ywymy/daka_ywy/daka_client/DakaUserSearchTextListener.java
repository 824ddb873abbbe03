/*
 * Stores the search box text in the search view's bean and passes the bean with type 100 to the
 * view's listener, the same path a region change takes.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.daka_ywy.daka_client;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class DakaUserSearchTextListener implements OnAppListener.OnViewChangeListener {
    public final DakaUserSearchView searchView;

    public DakaUserSearchTextListener(DakaUserSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onCallback(int type, Object... objects) {
        DakaUserSearchView searchView = this.searchView;
        // objects[0] must be a String; unlike the region listener, nothing here catches a bad cast
        // or a missing argument.
        String edt_string = (String) objects[0];
        searchView.searchBean.edt_string = edt_string;
        searchView.getListener().onCallback(100, searchView.searchBean);
    }
}
