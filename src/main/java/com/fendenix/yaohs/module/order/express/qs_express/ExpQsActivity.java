/*
 * Shows delivery details for an order. A GET with the order number fills in the order number, a
 * row of delivery tabs, the first delivery's courier and quantity, and its log in ExpQsListView.
 * The request is sent in initData and again on each pull-to-refresh through QsRefreshListener.
 * Both use ExpQsOrderCallBack, which writes straight into this activity's public views, so
 * initView must have run before any response arrives.
 */
package com.fendenix.yaohs.module.order.express.qs_express;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.bean.mod_bean.ExpQsItem;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import app.home2.ClickHandler;

public class ExpQsActivity extends BaseXActivity {

    /**
     * Index of the delivery that is shown after each load.
     */
    public static final int DEFAULT_POSITION = 0;
    public LinearLayout deliveryInfoLayout;
    public TextView orderNumberText, deliveryNoText, quantityText, copyButton;
    public RecyclerView deliveryRecycler;
    public ExpQsListView expListView;
    public SmartRefreshLayout refreshLayout;

    /**
     * Read from the "orderId" intent extra and sent as orderNo by the first request and by every
     * refresh.
     */
    public String orderId;

    public ExpQsActivity() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_exp_qs;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        orderId = getIntent().getStringExtra("orderId");
        setTitleText("物流信息");
        isTitleVisible(true);
        isTopVisible(true);

    }

    @Override
    public final void initData() {
        super.initData();
        showLoadingView();
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderId);
        OKHttp.get(map, "https://shop.example/api/user/orderShipping", new ExpQsOrderCallBack(this, MyApp.context));
    }


    @Override
    public final void initView() {
        super.initView();

        refreshLayout = findViewById(R.id.qs_exp_refresh);
        // Only pull-to-refresh is used, because the log arrives as a single list.
        refreshLayout.setEnableLoadMore(false);
        deliveryInfoLayout = findViewById(R.id.qs_exp_danh_lyout);
        expListView = findViewById(R.id.qs_exp_list);
        copyButton = findViewById(R.id.qs_exp_fz);
        orderNumberText = findViewById(R.id.qs_exp_bianh);
        deliveryNoText = findViewById(R.id.qs_exp_danh);
        quantityText = findViewById(R.id.qs_exp_num);
        deliveryRecycler = findViewById(R.id.qs_exp_re);
        // Orientation 0 is horizontal for LinearLayoutManager, so the delivery tabs scroll
        // sideways.
        deliveryRecycler.setLayoutManager(new LinearLayoutManager(this, 0, false));

    }

    @Override
    public final void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(new QsRefreshListener(this));
    }

    /**
     * When shipping info is present, it shows the company and number joined by a full-width colon,
     * shows the quantity and binds the copy button to this item. When info is null, it hides both
     * the quantity text and the delivery number row.
     */
    public final void showDeliveryInfo(ExpQsItem item) {
        if (item.info != null) {
            quantityText.setVisibility(View.VISIBLE);
            deliveryInfoLayout.setVisibility(View.VISIBLE);
            deliveryNoText.setText(item.info.delivery_company + "：" + item.info.delivery_sn);
            quantityText.setText("货物数量：" + item.info.quantity);
            copyButton.setOnClickListener(new ClickHandler(this, 9, item));
        } else {
            quantityText.setVisibility(View.GONE);
            deliveryInfoLayout.setVisibility(View.GONE);
        }
    }


}
