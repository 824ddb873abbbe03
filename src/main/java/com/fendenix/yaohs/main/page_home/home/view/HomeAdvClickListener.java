/*
 * Turns a tap on a HomeAdvView list item into navigation: the tapped position picks an entry from
 * the owner's dataList, and ActionRouter receives that entry as a banner.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;

import app.codec.ActionRouter;

public final class HomeAdvClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final HomeAdvView owner;

    public HomeAdvClickListener(HomeAdvView homeAdvView) {
        this.owner = homeAdvView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Position i must be valid in dataList, and the cast needs the entry at that position to
        // be a HomeBanner.
        ActionRouter.jumpByBanner(owner.getContext(), (HomeBanner) owner.dataList.get(i));
    }
}
