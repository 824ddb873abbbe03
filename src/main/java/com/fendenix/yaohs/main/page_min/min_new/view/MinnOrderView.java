/*
 * Order area with a four-column grid of order entries, three counters, a single order row and an
 * "all" link. The order row holds a price, an image, a time view and a pay button. iniCreate
 * builds the entry list and OrderAdapter, and iniView attaches that adapter to the recycler, so it
 * relies on iniCreate having run first. iniData requests page 1 of the order list, and
 * initListener wires each clickable area to its own listener. The counters are public so
 * MinnDataListener can set them.
 */
package com.fendenix.yaohs.main.page_min.min_new.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.bean.common.OrderItem;
import com.fendenix.yaohs.bean.min_bean.INIData;

import adapter.OrderAdapter;

import app.minn.click.HomePageCallback;
import app.minn.click.OrderButtonListener;
import app.minn.click.OrderChildClickListener;
import app.minn.click.OrderClickListener;
import app.minn.click.OrderListCallback;
import app.minn.click.ToolsClickListener;

import java.util.List;

public class MinnOrderView extends BaseXViewGroup {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public OrderAdapter orderAdapter;
    public RecyclerView orderRecycler;
    public LinearLayout orderLayout, timeLayout, allLayout;
    public LinearLayout logLayout, buyLayout, favLayout;
    public TextView payButton, priceText;
    public TextView logCount, buyCount, favCount;
    public MinnTimeView timeView;
    public ImageView imageView;

    /**
     * Raw list from INIData.getMinTop; the adapter is built over this same list object.
     */
    public List orders;
    public OrderItem orderItem;
    public OrderAdapter getOrderAdapter() { return orderAdapter; }

    public MinnOrderView(Context context) { super(context); }

    @Override public int getLayoutId() { return R.layout.view_minn_order; }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // Unlike the tools and asset lists, this list is built from the Context.
        orders = INIData.getMinTop(context);
        orderAdapter = new OrderAdapter(R.layout.re_minn_order_item, orders);
    }

    @Override
    public final void iniData() {
        super.iniData();
        // 加载订单列表数据
        PublicHttp.getInstance().getOrderList(1, new OrderListCallback(this));
    }

    @Override
    public final void iniView() {
        super.iniView();
        logLayout = findViewById(R.id.minn_order_jl);
        buyLayout = findViewById(R.id.minn_order_cg);
        favLayout = findViewById(R.id.minn_order_sc);
        logCount = findViewById(R.id.minn_order_jl_num);
        buyCount = findViewById(R.id.minn_order_cg_num);
        favCount = findViewById(R.id.minn_order_sc_num);

        orderLayout = findViewById(R.id.view_minn_order_lyout);
        priceText = findViewById(R.id.view_minn_order_price);
        imageView = findViewById(R.id.view_minn_order_img);
        timeLayout = findViewById(R.id.view_minn_time_lyout);
        timeView = findViewById(R.id.view_minn_time);
        payButton = findViewById(R.id.view_minn_pay);
        allLayout = findViewById(R.id.minn_order_all);
        orderRecycler = findViewById(R.id.minn_order_re);
        orderRecycler.setAdapter(orderAdapter);
        // Four columns, so eight entries fill two rows and a ninth starts a third.
        orderRecycler.setLayoutManager(new GridLayoutManager(getContext(),4));
        // With nested scrolling off, the grid moves with the page rather than scrolling on its
        // own.
        orderRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // 核心目的：为各种订单按钮和图标设置点击事件
        allLayout.setOnClickListener(new OrderClickListener(this));
        logLayout.setOnClickListener(new OrderChildClickListener(this));
        buyLayout.setOnClickListener(new ToolsClickListener(this));
        favLayout.setOnClickListener(new HomePageCallback(this));
        // The pay button and the order row share one listener class and differ only in the index,
        // 0 or 1.
        payButton.setOnClickListener(new OrderButtonListener(this, 0));
        orderLayout.setOnClickListener(new OrderButtonListener(this, 1));
    }

    public MinnOrderView(Context context, AttributeSet set) {
        super(context, set);
    }

    public MinnOrderView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

}
