/*
 * Pull-to-refresh handler for HomeFragment. It runs the parent page's ad and style loaders and
 * fetches the recharge switch again, which repeats the requests the parent makes in initData and
 * initEvery.
 */
package com.fendenix.yaohs.main.page_home.home.z_three_home;

import com.fendenix.yaohs.base.http.OKHttp;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

public final class HomeRefreshListener implements OnRefreshListener {
    public final HomeFragment homeFragment;

    public HomeRefreshListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;

    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // If the parent reference is not set, a refresh starts no request at all.
        if (homeFragment.parentFragment != null) {
            homeFragment.parentFragment.loadAds();
            homeFragment.parentFragment.loadStyleInfo();
            HashMap<String, Object> parms = new HashMap<>();
            parms.put("client_type", "1");
            OKHttp.get(parms, "https://shop.example/api/common/rechargeSwitch",
                    new HomeSwitchCallBack(homeFragment.parentFragment, homeFragment.parentFragment.getContext()));
        }
    }
}
