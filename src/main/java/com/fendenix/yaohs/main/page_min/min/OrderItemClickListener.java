/*
 * Opens order screens for taps on the order row in MinFragment's top view, reading the tapped
 * MinTopBean from that view's order adapter.
 */
package com.fendenix.yaohs.main.page_min.min;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.min_bean.MinTopBean;
import com.fendenix.yaohs.module.order.OrderMangerActivity;
import com.fendenix.yaohs.web.CommonWebActivity;

public final class OrderItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MinFragment fragment;

    public OrderItemClickListener(MinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MinTopBean bean = (MinTopBean) fragment.topView.getOrderAdapter().getData().get(position);
        // Only the entry titled 售后 opens a web page. Every other title goes to OrderMangerActivity
        // with the position shifted by one, so position 0 passes 1 and position 3 passes 4. This
        // ties the order of the row's items to the numbering that screen receives.
        switch (bean.title) {
            case "售后":
                CommonWebActivity.start(fragment.getContext(), "https://appweb.pharmacy.example/#/shOrderList");
                break;
            default:
                OrderMangerActivity.start(fragment.getContext(), 1 + position);
                break;
        }

    }
}
