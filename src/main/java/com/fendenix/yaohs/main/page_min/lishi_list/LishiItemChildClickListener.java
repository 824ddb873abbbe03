/*
 * Opens the goods detail screen when a goods row in the history list is tapped. The clicked
 * position indexes the adapter data, which mixes header rows and goods rows. Only the goods layout
 * id is handled, and a goods id of 0 shows a toast instead of navigating.
 */
package com.fendenix.yaohs.main.page_min.lishi_list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.home_bean.GdelLsjl;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;

import toast.ToastUtils;

public final class LishiItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final LishiActivity activity;

    public LishiItemChildClickListener(LishiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BaseQuickAdapter homeAdapter = activity.listView.getAdapter();
        // The cast assumes every adapter item is a GdelLsjl, which holds for the rows built by the
        // history list view.
        GdelLsjl gdels = (GdelLsjl) homeAdapter.getData().get(position);
        int viewId = view.getId();
        // Taps on any other child view are ignored.
        if (viewId == R.id.regmn_lyout) {//点击商品，进入商品详情
            int goodsId = gdels.dataItem.getId();
            // An id of 0 is treated as no goods found, so a toast is shown and no screen opens.
            if (goodsId == 0) {
                ToastUtils.show("\u672a\u67e5\u8be2\u5230\u5546\u54c1\u4fe1\u606f");
                return;
            }
            GoodsDetailActivity.start(activity,goodsId);
        }
    }
}
