/*
 * Handles a tap on a brand in the HomeNewBrandView adapter by opening the goods list filtered to
 * that brand.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;

/**
 * 品牌点击
 */
public final class BrandItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HomeNewBrandView newBrandView;

    public BrandItemClickListener(HomeNewBrandView newBrandView) {
        this.newBrandView = newBrandView;
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes newBrandView.brands, so that list must back the adapter; the brand id
        // is stored as a string in a new GoodsWords, and the brand name is passed with it.
        GoodsWords words = new GoodsWords();
        words.brandId = String.valueOf(newBrandView.brands.get(position).id);
        GoodsListActivity.start(newBrandView.getContext(), newBrandView.brands.get(position).name, words);
    }
}
