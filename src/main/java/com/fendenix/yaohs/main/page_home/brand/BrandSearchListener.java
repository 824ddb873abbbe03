/*
 * Reacts to search events with code 100 by taking the first argument as the new keyword and
 * reloading the brand list. Any exception there, such as a non-string argument, silently drops the
 * event.
 */
package com.fendenix.yaohs.main.page_home.brand;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class BrandSearchListener implements OnAppListener.OnViewChangeListener {

    public final NewBrandActivity activity;

    public BrandSearchListener(NewBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        if (i == 100) {
            try {
                String str = (String) objArr[0];
                activity.listView.keyword = str;
                activity.listView.refreshLoading();
            } catch (Exception e) {
            }
        }
    }
}
