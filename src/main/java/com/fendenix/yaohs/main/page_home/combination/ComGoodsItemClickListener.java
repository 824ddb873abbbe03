/*
 * Opens the goods detail screen for a product tapped inside a pack's nested list, using the pack
 * adapter only to obtain a Context.
 */
package com.fendenix.yaohs.main.page_home.combination;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;

import java.util.List;

public final class ComGoodsItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final ComPackAdapter adapter;
    public final List items;

    public ComGoodsItemClickListener(ComPackAdapter adapter, List items) {
        this.adapter = adapter;
        this.items=items;
    }


    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the items list captured when the row was bound, so it must be the same
        // list the nested adapter shows.
        Goods goodsItem= (Goods) items.get(position);
            GoodsDetailActivity.start(ComPackAdapter.contextOf(this.adapter),goodsItem.getId());
    }
}
