/*
 * Shows the order number, address, consignee, phone and payment-method name of a finished order,
 * and hides the whole view when the order type is not 0. setData uses the views looked up in
 * iniView. On each call it attaches a new copy-button listener bound to the given order.
 */
package com.fendenix.yaohs.module.pay_new.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewLoadingGroup;
import com.fendenix.yaohs.bean.common.OrderCommon;
import com.fendenix.yaohs.main.page_min.demand.fragment.DemandClickListener;

/** 
 *  展示出订单的部分信息
 */
public class CashOrderInfoView extends BaseXViewLoadingGroup {

    //默认的数字
    public static final int DEFAULT_VALUE = 0;

    //支付成功的 view
    public View paySuccessLayout;
    public TextView payTitle;

    public TextView orderNumberView;
    public TextView copyButton;
    public TextView addressView;
    public TextView consigneeView;
    public TextView phoneView;
    public TextView payStatusView;

    public CashOrderInfoView(Context context) {
        super(context);
    }

    public CashOrderInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CashOrderInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 初始化实现
     */
    @Override
    public final void iniView() {
        super.iniView();
        //成功布局
        paySuccessLayout = findViewById(R.id.ll_pay_success);

        payTitle = findViewById(R.id.tv_pay_title);

        orderNumberView = findViewById(R.id.tv_order_number);
        copyButton = findViewById(R.id.tv_order_number_copy);
        addressView = findViewById(R.id.tv_order_address);
        consigneeView = findViewById(R.id.tv_order_name);
        phoneView = findViewById(R.id.tv_order_phone);
        payStatusView = findViewById(R.id.tv_pay_wc);

    }

    /**
     * 传递数据设置显示
     *
     * @param orderCommon
     */
    public void setData(OrderCommon orderCommon) {
        // A null order leaves visibility and texts exactly as the previous call set them.
        if(orderCommon == null) {
            return;
        }
        //订单类型不为0时，隐藏全部显示
        if(orderCommon.getOrderType() != 0){
            setVisibility(GONE);
            return;
        }else {
            setVisibility(VISIBLE);
        }
        
        //设置数据
        orderNumberView.setText(orderCommon.getOrderNumber());
        // A new DemandClickListener with code 0x6 replaces any earlier one and carries the current
        // order.
        copyButton.setOnClickListener(new DemandClickListener(this, 0x6, orderCommon));
        // TextUtils.isEmpty also covers null, so null and empty values are both shown as an empty
        // string.
        addressView.setText(TextUtils.isEmpty(orderCommon.getAddress()) ? "" : orderCommon.getAddress());
        consigneeView.setText(TextUtils.isEmpty(orderCommon.getConsignee()) ? "" : orderCommon.getConsignee());
        phoneView.setText(TextUtils.isEmpty(orderCommon.getMobile()) ? "" : orderCommon.getMobile());
        payTitle.setText(orderCommon.getPaymentMethodName());
        // The status view is hidden first and shown again only for payment method 2, so a reused
        // view never keeps the previous order's state.
        payStatusView.setVisibility(View.GONE);

        //余额支付时显示
        if(orderCommon.getPaymentMethod()==0x2){
            payStatusView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_cash_order_info;
    }

}
