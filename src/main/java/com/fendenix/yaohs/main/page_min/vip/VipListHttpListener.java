/*
 * Reloads the VIP list when the VIP-info request reports callback code 1001; the listener ignores
 * every other code and all args.
 */
package com.fendenix.yaohs.main.page_min.vip;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class VipListHttpListener implements OnAppListener.OnHttpListener {

    public final VipListActivity activity;

    public VipListHttpListener(VipListActivity listActivity) {
        activity = listActivity;
    }

    @Override
    public final void onCallback(int callback, Object... args) {
        if(callback == 1001){
            activity.listView.refreshLoading();
        }
    }
}
