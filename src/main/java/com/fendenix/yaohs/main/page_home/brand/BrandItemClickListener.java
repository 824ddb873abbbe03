/*
 * Opens the goods list filtered by the tapped brand. The item at the clicked position is read from
 * the activity's list adapter as a HomeUnit. Its id becomes the brand filter as a string, and its
 * name becomes the new screen's title.
 */
package com.fendenix.yaohs.main.page_home.brand;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.bean.common.HomeUnit;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;

public final class BrandItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final NewBrandActivity activity;

    public BrandItemClickListener(NewBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        NewBrandActivity activity = this.activity;
        //获取品牌
        HomeUnit unit = (HomeUnit) activity.listView.getAdapter().getData().get(i);
        //组装筛选
        GoodsWords goodsWords = new GoodsWords();
        goodsWords.brandId = "" + unit.getId();
        //页面跳转
        GoodsListActivity.start(activity, unit.getName(), goodsWords);
    }
}
