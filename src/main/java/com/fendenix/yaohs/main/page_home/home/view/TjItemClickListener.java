/*
 * Opens the goods detail page for the recommended item tapped in HomeTJView.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;

/**
 * 推荐点击事件
 */
public final class TjItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HomeTJView tjView;

    public TjItemClickListener(HomeTJView tjView){this.tjView = tjView;}

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes tjView.tjGoods, so that list must be the one backing the adapter.
        GoodsDetailActivity.start(tjView.getContext(), tjView.tjGoods.get(position).getId());
    }
}
