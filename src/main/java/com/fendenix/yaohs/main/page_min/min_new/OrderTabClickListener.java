/*
 * Handles taps on the order entries in MinNewFragment's orderView: the entry titled 售后 opens a web
 * page in CommonWebActivity, and every other entry opens OrderMangerActivity.
 */
package com.fendenix.yaohs.main.page_min.min_new;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.min_bean.MinTopBean;
import com.fendenix.yaohs.module.order.OrderMangerActivity;
import com.fendenix.yaohs.web.CommonWebActivity;

public final class OrderTabClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final MinNewFragment fragment;

    public OrderTabClickListener(MinNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String title = ((MinTopBean) fragment.orderView.getOrderAdapter().getData().get(position)).title;
        if (title.equals("售后")) {
            CommonWebActivity.start(fragment.getContext(), "https://appweb.pharma.example/#/shOrderList");
        } else {
            // The index is the grid position plus one, so position 0 opens index 1 and position 3
            // opens 4; index 0 is the one MinNewCallback passes for code 101.
            int pos = position + 1;
            OrderMangerActivity.start(fragment.getContext(), pos);
        }
    }
}
