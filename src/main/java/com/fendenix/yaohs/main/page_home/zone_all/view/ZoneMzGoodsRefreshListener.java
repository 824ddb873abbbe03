/*
 * Bridges the app's view-change callback to ZoneMzGoodsListView: every callback, whatever its code
 * or arguments, makes the list reload through refreshLoading.
 */
package com.fendenix.yaohs.main.page_home.zone_all.view;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final
class ZoneMzGoodsRefreshListener implements OnAppListener.OnViewChangeListener
{
    public final ZoneMzGoodsListView mzGoodsListView;



    public ZoneMzGoodsRefreshListener(ZoneMzGoodsListView zoneMzGoodsListView) {
        mzGoodsListView = zoneMzGoodsListView;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        mzGoodsListView.refreshLoading();
    }
}
