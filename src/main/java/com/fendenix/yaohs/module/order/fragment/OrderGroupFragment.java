/*
 * Shows one tab of the user's order list, filtered by the "type" argument. The fragment owns the
 * rows, the adapter and the paging state. loadOrderList requests a page, and
 * OrderGroupListCallback handles the reply. Reloads come from initEvery, from a payment event on
 * EventBus, and from the listener classes in this package. Those listeners reach into the public
 * fields to read rows, toggle invoice checks, set the selected count and refresh. initCreate must
 * run before initView and initListener, because both use the adapter it builds.
 */
package com.fendenix.yaohs.module.order.fragment;

import app.util.ListUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.bean.common.OrderItem;
import com.fendenix.yaohs.bean.common.OrderPay;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.adapter2.OrderAdapter;
import app.listener3.CartItemWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单分类
 */
public class OrderGroupFragment extends BaseXFragment {

    /**
     * Read from the arguments in initCreate. It stays 0 when there are no arguments, and it is
     * sent with every list request.
     */
    public  int type;
    /**
     * The listeners index this list by adapter position, so it must hold the same rows the adapter
     * shows.
     */
    public List<OrderItem> orderItems;
    public OrderAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView mRecyclerView;

    /**
     * Zero-based page counter. The request sends pageIndex + 1, so 0 asks for page 1.
     */
    public  int   pageIndex = 0;

    public TextView confirmButton;
    public TextView clearButton;
    public String   orderNumber = "";
    public TextView selectedCountText;


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_order_group;
    }

    @Override
    public final boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public final void initEvery() {
        super.initEvery();
        // True means reload page 1 now. False means an order's detail screen was just opened, so
        // this one return keeps the current list and sets the flag back to true.
        if (skipReload) {
            // The loading view appears only when nothing is on screen yet, so refreshing over
            // existing rows shows no loader.
            if (ListUtils.isEmpty(adapter.getData())) {
                showLoadingView();
            }
            pageIndex = 0;
            loadOrderList();
        } else {
            skipReload = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void onMessageWxPay(OrderPay hb) {
        // Only status 0 reloads the list; any other status leaves it as it is.
        if (hb.getStatus() == 0) {
            showLoadingView();
            pageIndex = 0;
            loadOrderList();
        }
    }

    public final void loadOrderList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("pageSize", 40);        /*每页显示多少条*/
        params.put("pageNumber", pageIndex + 1);
        params.put("orderNumber", orderNumber);
        OKHttp.get(params, "https://mall.store.example/api/user/transaction/getGoodsOrderList", new OrderGroupListCallback(this,MyApp.instance));
    }

    @Override
    public final void initCreate(View root) {
        super.initCreate(root);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }

        /*设置默认值*/
        orderItems = new ArrayList<>();
        adapter = new OrderAdapter(R.layout.item_order_group_child, orderItems);
    }

    @Override
    public final void initView() {
        super.initView();
        confirmButton = (TextView) findViewById(R.id.order_hb_ok);
        selectedCountText = (TextView) findViewById(R.id.order_hb_num);
        clearButton= (TextView) findViewById(R.id.order_hb_clear);
        refreshLayout=(SmartRefreshLayout) findViewById(R.id.group_fresh);

        mRecyclerView=(RecyclerView) findViewById(R.id.group_re);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    public final void initListener() {
        super.initListener();
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshLoadMoreListener(new CartItemWrapper(this,24));       /*上下拉加载*/

        confirmButton.setOnClickListener(new InvoiceClickListener(this));
        // Any non-zero action selects the clear branch of VoucherActionListener, so this button
        // unchecks every row.
        clearButton.setOnClickListener(new VoucherActionListener(this,1));

        adapter.setOnViewChangeListener(new OrderMenuClickListener(this));/*菜单按钮*/
        adapter.setOnItemChildClickListener(new OrderItemChildClickListener(this));
    }

    /**
     * Only OrderItemChildClickListener sets this to false and only initEvery sets it back, so each
     * false skips exactly one reload.
     */
    public boolean skipReload = true;

}
