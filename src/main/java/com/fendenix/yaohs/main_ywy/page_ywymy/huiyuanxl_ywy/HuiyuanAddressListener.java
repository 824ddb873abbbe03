/*
 * Stores the region picked in the address view on the search view's kept bean without starting a
 * search. The ids wait there until submitSearch hands the bean on.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.huiyuanxl_ywy;

import com.fendenix.yaohs.base.listener.OnAppListener;

import java.util.List;

public final class HuiyuanAddressListener implements OnAppListener.OnViewChangeListener {

    public final HuiyuanXliangSearchView searchView;

    public HuiyuanAddressListener(HuiyuanXliangSearchView huiyuanXliangSearchView) {
        this.searchView = huiyuanXliangSearchView;
    }

    @Override // com.fendenix.yaohs.base.listener.OnAppListener.OnViewChangeListener
    public final void onCallback(int i, Object... objArr) {
        // province, city, district ids
        List list = (List) objArr[0];
        HuiyuanXliangSearchView huiyuanXliangSearchView = this.searchView;
        // Expects a list of at least three Integer entries. The event code i is ignored, and a
        // shorter list or another element type throws.
        huiyuanXliangSearchView.searchBean.address_province = (Integer) list.get(0);
        huiyuanXliangSearchView.searchBean.address_city = (Integer) list.get(1);
        huiyuanXliangSearchView.searchBean.address_area = (Integer) list.get(2);
    }
}
