/*
 * Pull-to-refresh handler of the home tab that resends, through the tab's parent HomeFragment, the
 * ad-index, style-info and recharge-switch requests.
 */
package com.fendenix.yaohs.main.page_home.home.z_one_home;

import com.fendenix.yaohs.base.http.OKHttp;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

public final class HomeRefreshListener implements OnRefreshListener {

    public final XNewHomeFragment homeTabFragment;

    public HomeRefreshListener(XNewHomeFragment homeTabFragment) {
        this.homeTabFragment = homeTabFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout layout) {
        XNewHomeFragment fragment = this.homeTabFragment;
        // With no parent set (initCreate sets it), a refresh sends nothing. The judge_pass request
        // from initData is not repeated here.
        if (fragment.parent != null) {
            fragment.parent.loadAdIndex();
            fragment.parent.loadStyleInfo();
            HomeFragment homeFragment = fragment.parent;
            HashMap h = new HashMap();
            h.put("client_type", "1");
            OKHttp.get(h, "https://mall.example/api/common/rechargeSwitch", new HomeSwitchCallBack(homeFragment, homeFragment.getContext()));
        }
    }
}
