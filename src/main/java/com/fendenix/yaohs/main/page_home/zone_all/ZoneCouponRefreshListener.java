/*
 * Reloads the coupon list and the first page of goods when the user pulls to refresh in
 * ZoneCouponFragment.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import androidx.annotation.NonNull;

import com.fendenix.yaohs.main.page_home.zone_all.view.ZoneCouponGoodsView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class ZoneCouponRefreshListener implements OnRefreshListener {
    public final ZoneCouponFragment fragment;

    public ZoneCouponRefreshListener(ZoneCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.couponView.getCoupenList();
        ZoneCouponGoodsView goodsView = fragment.goodsView;
        // Unlike initData, no loading view is shown here. Goods reload only when the goods view
        // has a parent fragment, and page is reset to 1 so later paging continues from the first
        // page.
        if (goodsView.parentFragment != null) {
            goodsView.page = 1;
            goodsView.loadPage(1);
        }
    }
}
