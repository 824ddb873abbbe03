/*
 * Applies a submitted search. It stores the bean on the fragment, sets its order_type from the
 * fragment's tab name, then hands the bean to the list and triggers a loading refresh.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.order_ywy;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;

public final class OrderTabChangeListener implements OnAppListener.OnViewChangeListener {

    public final OrderYwyFragment fragment;

    public OrderTabChangeListener(OrderYwyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int currentItem, Object... params) {
        PostSearchBean search = (PostSearchBean) params[0];
        OrderYwyFragment that = fragment;
        that.searchBean = search;
        // map the tab name to the order status filter
        int type = 0;
        String tname = that.tab.name;
        // A name outside these cases leaves type at 0, the same value as "全部"; for example "取消"
        // gives -1.
        switch (tname) {
            case "全部":
                type = 0;
                break;
            case "待付款":
                type = 1;
                break;
            case "待完成":
                type = 2;
                break;
            case "已完成":
                type = 3;
                break;
            case "售后":
                type = -2;
                break;
            case "取消":
                type = -1;
                break;
        }
        search.order_type = type;
        OrderListView listView = that.listView;
        listView.searchBean = that.searchBean;
        // Uses refreshLoading here, whereas initEvery uses the plain refresh.
        listView.refreshLoading();
    }
}
