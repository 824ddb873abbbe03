/*
 * Shows a coupon view above a paged goods view inside a pull-to-refresh layout, with the
 * background tinted in the zone colour. initCreate reads the colour. initView hands the goods view
 * this fragment, a new GoodsWords and the refresh layout. initData requests the coupons and page 1
 * of the goods, and initListener installs the refresh and row button listeners.
 * ZoneCouponRefreshListener repeats the same two requests on pull-down, reading couponView and
 * goodsView through this fragment's public fields.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseFragment;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.bean.home_bean.zone.ZoneTitleBean;
import com.fendenix.yaohs.main.page_home.zone_all.view.ZoneCouponGoodsView;
import com.fendenix.yaohs.main.page_home.zone_all.view.ZoneCouponView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ZoneCouponFragment extends ZoneBaseFragment {

    /**
     * Colour string from the ZoneTitleBean; null or empty leaves the refresh layout's default
     * background.
     */
    public String color;
    public SmartRefreshLayout refreshLayout;
    public ZoneCouponView couponView;
    public ZoneCouponGoodsView goodsView;

    /**
     * Stores the bean under "ZoneTitleBean", the key initCreate reads back.
     */
    public static ZoneCouponFragment newInstance(ZoneTitleBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ZoneTitleBean", bean);
        ZoneCouponFragment fragment = new ZoneCouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zone_coupons;
    }

    @Override
    public void initCreate(View parent) {
        super.initCreate(parent);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The bundle key must match the one newInstance uses.
            ZoneTitleBean bean= (ZoneTitleBean) arguments.getSerializable("ZoneTitleBean");
            color=bean.color;
        }
    }

    @Override
    public void initView() {
        super.initView();
        refreshLayout = findViewById(R.id.zone_coupon_refresh);
        couponView = findViewById(R.id.zone_coupon_view);
        goodsView = findViewById(R.id.zone_goods_view);
        // The goods view receives this fragment here; initData and the refresh listener later
        // check goodsView.parentFragment before loading goods.
        goodsView.setFragment(this);
        GoodsWords goodsWords = new GoodsWords();
        // The goods view gets its own new GoodsWords instance, not one shared with other
        // fragments.
        goodsView.setGoodsWords(goodsWords);
        goodsView.setSmartRefreshLayout(refreshLayout);
        if (!TextUtils.isEmpty(color)) {
            refreshLayout.setBackgroundColor(Color.parseColor(color));
        }
    }

    @Override
    public void initData() {
        super.initData();
        //请求优惠券，商品列表
        couponView.getCoupenList();
        BaseFragment goodsFragment = goodsView.parentFragment;
        if (goodsFragment != null) {
            // page is reset to 1 before loadPage, so loading starts from the first page; the
            // loading view is shown on goodsView.parentFragment rather than on this fragment.
            goodsView.page = 1;
            goodsFragment.showLoadingView();
            goodsView.loadPage(goodsView.page);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Both listeners use views found in initView, so this must run after initView.
        refreshLayout.setOnRefreshListener(new ZoneCouponRefreshListener(this));
        goodsView.getAdapter().setOnItemChildClickListener(new ZoneCouponItemClickListener(this));
    }

}
