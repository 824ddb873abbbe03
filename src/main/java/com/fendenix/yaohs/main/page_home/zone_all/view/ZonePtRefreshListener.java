/*
 * Bridges the app's view-change callback to ZonePtListView: every callback, whatever its code or
 * arguments, makes the list reload through refreshLoading.
 */
package com.fendenix.yaohs.main.page_home.zone_all.view;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final
class ZonePtRefreshListener implements OnAppListener.OnViewChangeListener
{
    public final ZonePtListView ptListView;



    public ZonePtRefreshListener(ZonePtListView zonePtListView) {
        ptListView = zonePtListView;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        ptListView.refreshLoading();
    }
}
