/*
 * Asks the ZoneComListView it was built with to refresh its loading state on every view-change
 * callback, ignoring the code and arguments.
 */
package com.fendenix.yaohs.main.page_home.zone_all.view;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class ZoneComRefreshListener implements OnAppListener.OnViewChangeListener{ public final ZoneComListView listView;public ZoneComRefreshListener(ZoneComListView viewGroup) {
this.listView=viewGroup;
}
 @Override
 public final void onCallback(int code, Object... args) {
this.listView.refreshLoading();
}}
