/*
 * Copies a province, city and area selection into the search view's bean, then passes the bean
 * with type 100 to the listener the search view holds, the same path a text search takes.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.daka_ywy.daka_client;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.base.listener.OnAppListener;

import java.util.List;

public final class DakaUserAddressListener implements OnAppListener.OnViewChangeListener {
    public final DakaUserSearchView searchView;

    public DakaUserAddressListener(DakaUserSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onCallback(int type, Object... objects) {
        DakaUserSearchView searchView = this.searchView;
        try {
            // The list must hold at least three ids in province, city, area order. A shorter list
            // throws partway, for example after setting only the province, and the exception is
            // only logged.
            List<Integer> list = (List<Integer>) objects[0];
            searchView.searchBean.address_province = list.get(0);
            searchView.searchBean.address_city = list.get(1);
            searchView.searchBean.address_area = list.get(2);
            searchView.getListener().onCallback(100, searchView.searchBean);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
