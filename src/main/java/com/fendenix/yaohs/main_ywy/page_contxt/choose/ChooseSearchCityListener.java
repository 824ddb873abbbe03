/*
 * Receives the region chosen in the address picker and stores the list passed as the first
 * argument on the search view, where submitSearch later reads it.
 */
package com.fendenix.yaohs.main_ywy.page_contxt.choose;

import com.fendenix.yaohs.base.listener.OnAppListener;

import java.util.List;

public final class ChooseSearchCityListener implements OnAppListener.OnViewChangeListener {

    private final ChooseSearchView searchView;

    ChooseSearchCityListener(ChooseSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onCallback(int which, Object... data) {
        List ss = (List) data[0];
        searchView.cities = ss;
    }
}
