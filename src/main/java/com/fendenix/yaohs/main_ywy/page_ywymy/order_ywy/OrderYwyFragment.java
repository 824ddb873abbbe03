/*
 * One tab page of the order list, made of a search view, a paged list and a summary view.
 * initCreate takes the tab from the arguments and builds the initial filter. initView prefills the
 * search view from that filter, and initEvery loads the list with it. initListener links the three
 * views through this package's listener classes. An OrderPay event with status 0 reloads the list.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.order_ywy;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.bean.base.XXTabBean;
import com.fendenix.yaohs.bean.common.OrderPay;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class OrderYwyFragment extends BaseXFragment {

    public OrderSearchView searchView;
    public OrderListView listView;
    public OrderyButView butView;

    public XXTabBean tab;
    public PostSearchBean searchBean;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_order_ywy;
    }

    @Override
    public final void initCreate(View root) {
        super.initCreate(root);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // The tab must be stored under the "XXTabBean" key, since both tab.name and tab.data
            // are read below.
            tab = (XXTabBean) arguments.getSerializable("XXTabBean");
        }

        // A filter is built only when none is held yet, so an existing searchBean is kept.
        if (searchBean == null) {
            Object data = tab.data;
            // Uses the tab's data when it is a PostSearchBean, as on the first tab when the
            // activity received one; otherwise it starts from an empty bean.
            if (data != null && data instanceof PostSearchBean) {
                searchBean = (PostSearchBean) data;
            } else
                searchBean = new PostSearchBean();

            PostSearchBean search = searchBean;
            // map the tab name to the order status filter
            int type = 0;
            String tname = tab.name;
            // Same mapping as in OrderTabChangeListener: any name not listed keeps 0.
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
        }
    }

    @Override
    public final void initView() {
        super.initView();
        searchView = findViewById(R.id.order_search_view);
        listView = findViewById(R.id.order_list_view);
        butView = findViewById(R.id.order_but_view);

        // Prefills the search fields from the initial filter.
        searchView.setData(searchBean);
    }

    @Override
    public final void initEvery() {
        super.initEvery();
        // Needs initView to have set listView; refresh then requests data using the current
        // filter.
        listView.searchBean = searchBean;
        listView.refresh();
    }

    @Override
    public final void initListener() {
        super.initListener();
        BaseQuickAdapter adapter = listView.getAdapter();
        // Set on the list's adapter, so taps on child views inside rows reach
        // OrderItemClickListener.
        adapter.setOnItemChildClickListener(new OrderItemClickListener(this));
        searchView.setOnViewChangeListener(new OrderTabChangeListener(this));
        listView.setOnViewChangeListener(new OrderSummaryListener(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageWxPay(OrderPay event) {
        if (event.getStatus() == 0)
            initEvery();
    }
}
