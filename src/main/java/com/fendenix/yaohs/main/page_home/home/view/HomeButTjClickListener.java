/*
 * Handles taps on child views inside HomeButTjListView rows and picks the action by the tapped
 * view's id: the add control opens a GoodsAddPop for the row's goods, the row layout opens the
 * goods detail screen, and any other child is ignored.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;
import com.fendenix.yaohs.tools.item_goods.pop.GoodsAddPop;

import toast.ToastUtils;

public final class HomeButTjClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final HomeButTjListView owner;

    public HomeButTjClickListener(HomeButTjListView homeButTjListView) {
        this.owner = homeButTjListView;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Goods goods = (Goods) owner.items.get(i);
        int id = view.getId();
        if (id != R.id.home_but_add) {
            if (id == R.id.home_but_lyout) {
                // An id of 0 means there is no goods to open: a toast saying the goods information
                // was not found appears instead of the detail screen.
                if (goods.getId() == 0) {
                    owner.getContext();
                    ToastUtils.show("未查询到商品信息");
                    return;
                }
                GoodsDetailActivity.start(owner.getContext(), goods.getId());
                return;
            }
            return;
        }
        new GoodsAddPop(owner.getContext(), 1, new Object[]{GoodsAddPop.buildPopBean(goods)}).show();
    }
}
