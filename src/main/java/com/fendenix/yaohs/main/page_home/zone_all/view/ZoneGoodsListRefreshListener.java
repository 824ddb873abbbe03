/*
 * Bridges the app's view-change callback to ZoneGoodsListView: every callback, whatever its code
 * or arguments, makes the list reload through refreshLoading.
 */
package com.fendenix.yaohs.main.page_home.zone_all.view;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final
class ZoneGoodsListRefreshListener implements OnAppListener.OnViewChangeListener
{
    public final ZoneGoodsListView goodsListView;



    public ZoneGoodsListRefreshListener(ZoneGoodsListView zoneGoodsListView) {
        goodsListView = zoneGoodsListView;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        goodsListView.refreshLoading();
    }
}
