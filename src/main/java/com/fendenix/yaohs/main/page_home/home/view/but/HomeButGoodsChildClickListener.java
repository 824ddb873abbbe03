/*
 * Handles child clicks inside the goods rows of HomeButGoodsListView, looking the row up by
 * position in that view's dataList. A click on the add control opens a GoodsAddPop for goods with
 * positive quantity, and otherwise shows a toast. A click on the row layout opens
 * GoodsDetailActivity for the goods id, or shows a toast when the id is 0. Clicks on any other
 * child id do nothing.
 */
package com.fendenix.yaohs.main.page_home.home.view.but;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.home_bean.HomeButListBase;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;
import com.fendenix.yaohs.tools.item_goods.pop.GoodsAddPop;

import toast.ToastUtils;

public final class HomeButGoodsChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final HomeButGoodsListView listView;

    public HomeButGoodsChildClickListener(HomeButGoodsListView listView) {
        this.listView = listView;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        HomeButGoodsListView listView = this.listView;
        if (id == R.id.home_but_add) {
            Goods goodsList = ((HomeButListBase) listView.dataList.get(position)).goodsList;
            // Quantity must be above 0.0; zero or a negative value shows the toast instead of the
            // popup.
            if (goodsList.getQuantity() > 0.0D) {
                GoodsAddPop pop = new GoodsAddPop(
                        listView.getContext(),
                        1,
                        new Object[]{GoodsAddPop.buildPopBean(goodsList)}
                );
                pop.show();
            } else {
                ToastUtils.showToast("");
            }
        } else if (id == R.id.home_but_lyout) {
            Goods goodsList = ((HomeButListBase) listView.dataList.get(position)).goodsList;
            if (goodsList.getId() == 0) {
                ToastUtils.showToast("未查询到商品信息");
            } else {
                GoodsDetailActivity.start(listView.getContext(), goodsList.getId());
            }
        }

    }

}
