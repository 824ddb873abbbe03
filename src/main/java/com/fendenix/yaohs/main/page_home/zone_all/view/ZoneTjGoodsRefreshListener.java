/*
 * Bridges the app's view-change callback to ZoneTjGoodsListView: every callback, whatever its code
 * or arguments, makes the list reload through refreshLoading.
 */
package com.fendenix.yaohs.main.page_home.zone_all.view;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final
class ZoneTjGoodsRefreshListener implements OnAppListener.OnViewChangeListener
{
    public final ZoneTjGoodsListView tjGoodsListView;



    public ZoneTjGoodsRefreshListener(ZoneTjGoodsListView zoneTjGoodsListView) {
        tjGoodsListView = zoneTjGoodsListView;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        tjGoodsListView.refreshLoading();
    }
}
