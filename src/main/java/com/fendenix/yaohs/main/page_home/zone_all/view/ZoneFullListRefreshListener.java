/*
 * Bridges the app's view-change callback to ZoneFullListView: every callback, whatever its code or
 * arguments, makes the list reload through refreshLoading.
 */
package com.fendenix.yaohs.main.page_home.zone_all.view;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final
class ZoneFullListRefreshListener implements OnAppListener.OnViewChangeListener
{
    public final ZoneFullListView fullListView;



    public ZoneFullListRefreshListener(ZoneFullListView zoneFullListView) {
        fullListView = zoneFullListView;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        fullListView.refreshLoading();
    }
}
