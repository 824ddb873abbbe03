/*
 * Sends a tap on a HomeWdowView grid cell to ActionRouter, passing the HomeBanner at the tapped
 * position of the owner's banners list.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;

import app.codec.ActionRouter;

public final class HomeWdowItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final HomeWdowView owner;

    public HomeWdowItemClickListener(HomeWdowView homeWdowView) {
        this.owner = homeWdowView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // banners is the list last given to HomeWdowView.setData, which also fills the adapter, so
        // positions match the grid whenever it is visible.
        HomeBanner banner = (HomeBanner) owner.banners.get(i);
        ActionRouter.jumpByBanner(owner.getContext(), banner);
    }
}
