/*
 * Shows the order-submitted screen for a PlaceOrder passed in the intent: its number, payable
 * amount and freight lines, with buttons to pay, view the order or go back to the main screen.
 * onCreateUI binds views, registers with EventBus, reads the order and starts the freight-line
 * request; onDestroy unregisters. A matching successful OrderPay event swaps the pay button for a
 * paid label. The click handlers route to the cash register, to order detail or to MainActivity.
 */
package com.fendenix.yaohs.module.place;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.OrderPay;
import com.fendenix.yaohs.bean.mod_bean.XluLineBean;
import com.fendenix.yaohs.bean.place_bean.PlaceOrder;
import com.fendenix.yaohs.main.MainActivity;
import com.fendenix.yaohs.module.order.OrderDetailActivity;
import com.fendenix.yaohs.module.pay_new.OrderPayTools;
import com.fendenix.yaohs.module.place.view.PlaceXluView;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.fendenix.yaohs.tools.bind_tool.BindView;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.bind_tool.OnClick;

import session.UserSession;

import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class OrderPlaceActivity extends BaseActivity {

    @BindView(R.id.place_xlu_view)
    PlaceXluView place_xlu_view;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_order_code_1)
    TextView tvOrderCode1;
    @BindView(R.id.tv_price_1)
    TextView tvPrice1;
    @BindView(R.id.tv_payf_1)
    TextView tvPayFinish1;// 支付完成
    @BindView(R.id.tv_pay_1)
    TextView tvPay1;// 立即付款
    @BindView(R.id.tv_scan_1)
    TextView tvScan1;
    @BindView(R.id.cl_unit_1)
    ConstraintLayout clUnit1;
    @BindView(R.id.tv_btn_1)
    TextView tv_btn_1;

    public PlaceOrder placeOrder;

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_commit_finish);
        ButterKnife.bind(this);

        //注册EventBus
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        if (intent != null) {
            placeOrder = (PlaceOrder) intent.getSerializableExtra("PlaceOrder");
        }
        // Without an order there is nothing to show, so the screen closes. placeOrder stays null,
        // and the click and event handlers check for that.
        if (placeOrder == null) {
            finish();
            return;
        }

        tvTitleCenter.setText("提交成功");
        // tv_btn_1 is hidden in simple mode, so its jump to MainActivity with 3 can't be tapped
        // then.
        tv_btn_1.setVisibility(UserSession.isSimpleMode() ? View.GONE : View.VISIBLE);
        tvOrderCode1.setText(placeOrder.getOrderNumber());
        tvPrice1.setText(PriceFormatter.priceSpan(placeOrder.getPayableAmount()));

        // Amounts below 0.001 count as zero to absorb floating-point error, so an order of 0.0004
        // hides the pay button; payment method 3 hides it as well.
        if (placeOrder.getPayableAmount() < 0.001 || placeOrder.getPaymentMethod() == 3) {
            tvPay1.setVisibility(View.GONE);
        }

        OKHttp.get("https://shop.example/api/user/info/freightLine", new StringCallBack<HttpRoot<List<XluLineBean>>>(this) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<XluLineBean>>> r) {
                // Only non-null content is passed to place_xlu_view; otherwise the view keeps its
                // current state.
                if (r.body().content != null){
                    place_xlu_view.setData(r.body().content);
                }
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        //解注册EventBus
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageWxPay(OrderPay orderPay) {
        // Only a status-0 event for this screen's order number counts; events for other orders are
        // ignored.
        if (orderPay.getStatus() == 0 && placeOrder != null && orderPay.getOrderNumber().equals(placeOrder.getOrderNumber())) {
            tvPayFinish1.setVisibility(View.VISIBLE);
            tvPay1.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_pay_1, R.id.tv_scan_1})
    public void onViewClicked(View view) {
        if (placeOrder == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_pay_1:
                // Opens the cash register with the order's id, number and payable amount, and 0 as
                // the last argument.
                OrderPayTools.openCashRegister(this, placeOrder.getId(), placeOrder.getOrderNumber(), placeOrder.getPayableAmount(), 0);
                break;
            case R.id.tv_scan_1:
                OrderDetailActivity.start(OrderPlaceActivity.this, placeOrder.getOrderNumber());
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_btn_back, R.id.tv_btn_1, R.id.tv_btn_2})
    public void onViewClickedSkip(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.tv_btn_1:
                MainActivity.start(OrderPlaceActivity.this, 3);
                break;
            case R.id.tv_btn_2:
                MainActivity.start(OrderPlaceActivity.this, 0);
                break;
        }

    }


}
