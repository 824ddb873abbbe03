/*
 * Shows the order-submitted screen for a PlaceOrder from the intent, along with the user's saved
 * delivery address and two buttons handled by PlaceOrderClickListener. The order is read and
 * EventBus registered in initCreate, views are looked up in initView, filled in initData and wired
 * in initListener, and onDestroy unregisters. initData reads fields set by initCreate and
 * initView, so it depends on those running first. A matching successful OrderPay event hides the
 * pay area.
 */
package com.fendenix.yaohs.module.place;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.bean.common.OrderPay;
import com.fendenix.yaohs.bean.place_bean.PlaceOrder;
import com.fendenix.yaohs.bean.user_bean.XUserBean;
import com.fendenix.yaohs.tools.PriceFormatter;

import session.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPlaceNewActivity extends BaseXActivity {

    public TextView orderNumView;
    public TextView priceView;
    public TextView consigneeView;
    public TextView phoneView;
    public TextView addressView;

    public LinearLayout okLayout;

    public TextView goButton;
    public TextView okButton;

    // 订单数据字段
    public PlaceOrder placeOrder;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_order_sure_finish;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        //初始化状态
        setTitleText("提交订单");

        //获取数据
        Intent intent = getIntent();
        // A missing extra leaves placeOrder null. initData's try block catches and logs the
        // exception that follows, and the event handler checks for null.
        placeOrder = (PlaceOrder) intent.getSerializableExtra("PlaceOrder");

        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public final void initView() {
        super.initView();
        orderNumView = findViewById(R.id.osur_num);
        priceView = findViewById(R.id.osur_price);
        consigneeView = findViewById(R.id.osur_address_name);
        phoneView = findViewById(R.id.osur_address_phone);
        addressView = findViewById(R.id.osur_address_dizhi);

        okLayout = findViewById(R.id.osur_ok_lyout);

        goButton = findViewById(R.id.osur_go);
        okButton = findViewById(R.id.osur_ok);
    }

    @Override
    public final void initData() {
        super.initData();
        try {
            // An amount below 0.001 counts as zero, so a free order, or one with payment method 3,
            // hides the whole pay area.
            if (placeOrder.getPayableAmount() < 0.001 || placeOrder.getPaymentMethod() == 3) {
                okLayout.setVisibility(View.GONE);
            }

            orderNumView.setText("订单编号" + placeOrder.getOrderNumber());
            priceView.setText(PriceFormatter.priceSpan(placeOrder.getPayableAmount()));
            XUserBean user = UserSession.getUser();
            // The address comes from the logged-in user, not from the order. Any exception, such
            // as a null user or address, is logged and leaves the remaining fields unfilled.
            consigneeView.setText(user.delivery_address.consignee);
            phoneView.setText(user.delivery_address.mobile);
            addressView.setText(user.delivery_address.district + "·" + user.delivery_address.address);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Both buttons use one listener class, told apart only by 0 for goButton and 1 for
        // okButton.
        goButton.setOnClickListener(new PlaceOrderClickListener(this, 0));
        okButton.setOnClickListener(new PlaceOrderClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        //解注册EventBus
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageWxPay(OrderPay orderPay) {
        // Only a status-0 event carrying this order's number hides the pay area.
        if (orderPay.getStatus() == 0
                && placeOrder != null
                && orderPay.getOrderNumber().equals(placeOrder.getOrderNumber())) {
            okLayout.setVisibility(View.GONE);
        }
    }

}
