/*
 * Opens the goods list for a tapped brand in a HomeBrandView: the brand at the tapped position
 * gives both the filter and the screen title.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.bean.home_bean.Brand;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;

public final class HomeBrandClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final HomeBrandView owner;

    public HomeBrandClickListener(HomeBrandView homeBrandView) {
        this.owner = homeBrandView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        GoodsWords goodsWords = new GoodsWords();
        // Concatenation turns the numeric id into a string, so id 42 becomes "42"; brandId is the
        // only field set on the filter.
        goodsWords.brandId = "" + ((Brand) owner.brands.get(i)).id;
        GoodsListActivity.start(owner.getContext(), ((Brand) owner.brands.get(i)).name, goodsWords);
    }
}
