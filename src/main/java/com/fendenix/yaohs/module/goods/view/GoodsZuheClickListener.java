/*
 * Opens the goods detail screen for the combination item that was clicked in the combination
 * view's list.
 */
package com.fendenix.yaohs.module.goods.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;

public final class GoodsZuheClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final GDelZuheView zuheView;

    public GoodsZuheClickListener(GDelZuheView view) {
        this.zuheView = view;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        // position indexes combinationItems directly, so that list must line up with the adapter's
        // rows. Each entry is cast to Goods to read its id.
        GoodsDetailActivity.start(this.zuheView.getContext(), ((Goods) this.zuheView.combinationItems.get(position)).getId());
    }
}
