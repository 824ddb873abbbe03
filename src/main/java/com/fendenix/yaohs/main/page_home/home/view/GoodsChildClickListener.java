/*
 * Handles taps on the child views of a goods row in HomeList2View, telling them apart by view id.
 * The add button opens a GoodsAddPop built from the goods by GoodsAddPop.buildPopBean. The row
 * layout opens the goods detail page.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;
import com.fendenix.yaohs.tools.item_goods.pop.GoodsAddPop;
import toast.ToastUtils;

/**
 * 商品item子View点击
 */
public final class GoodsChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final HomeList2View list2View;

    public GoodsChildClickListener(HomeList2View list2View) {
        this.list2View = list2View;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes list2View.ls, so it must be the list backing the adapter.
        Goods goods = (Goods) list2View.ls.get(position);
        int best_goods_id = view.getId();
        // Taps on any other child id match neither branch and do nothing.
        if (best_goods_id == R.id.home_but_add) {
            new GoodsAddPop(list2View.getContext(), 1, new Object[]{GoodsAddPop.buildPopBean(goods)}).show();
        } else if (best_goods_id == R.id.home_but_lyout) {
            // An id of 0 is rejected with a warning toast instead of opening the detail page.
            if (goods.getId() == 0){
                ToastUtils.showWarning("未查询到商品信息");
                return;
            }
            GoodsDetailActivity.start(list2View.getContext(), goods.getId());
        }
    }
}
