/*
 * Casts the list's first callback parameter to OrderYwyRoot and shows it in the fragment's
 * butView. It assumes at least one parameter of that type, which is what OrderListView sends.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.order_ywy;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.ywy.OrderYwyRoot;

public final class OrderSummaryListener implements OnAppListener.OnViewChangeListener {

    public final OrderYwyFragment fragment;

    public OrderSummaryListener(OrderYwyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int currentItem, Object... params) {
        OrderYwyRoot content = (OrderYwyRoot) params[0];
        OrderYwyFragment that = fragment;
        that.butView.setData(content);
    }
}
