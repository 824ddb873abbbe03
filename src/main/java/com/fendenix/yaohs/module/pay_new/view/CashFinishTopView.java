/*
 * Fills the top of the payment-finished screen from an OrderCommon: the amount paid, plus a title
 * and icon chosen by payment method. setData uses the views looked up in iniView, and a null bean
 * leaves them unchanged.
 */
package com.fendenix.yaohs.module.pay_new.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewLoadingGroup;
import com.fendenix.yaohs.bean.common.OrderCommon;
import com.fendenix.yaohs.tools.PriceFormatter;

import math.DecimalMath;

/** 
 *  完成的支付方法类
 */
public class CashFinishTopView extends BaseXViewLoadingGroup {

    public ImageView statusIcon;
    public TextView titleView;
    public TextView amountView;

    public CashFinishTopView(Context context) {
        super(context);
    }

    public CashFinishTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CashFinishTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 初始化实现
     */
    @Override
    public final void iniView() {
        super.iniView();
        statusIcon = findViewById(R.id.iv_status);
        titleView = findViewById(R.id.tv_status_title);
        amountView = findViewById(R.id.tv_amount);
    }

    /**
     * 传递数据进来
     * @param bean
     */
    public void setData(OrderCommon bean)
    {
        if(bean == null){
            return;
        }
        try {
            // Methods 4, 2 and 3 get their own titles, and 3 also gets the second icon; any other
            // value keeps the default title and the first icon.
            final int method = bean.getPaymentMethod();
            // Shown amount = payable − (account − paid); for example payable 100, account 30 and
            // paid 10 give 100 − 20 = 80.
            double usePrice = DecimalMath.subtract(bean.getPayableAmount(), DecimalMath.subtract(bean.getAccountAmount(), bean.getPaidAmount()));
            //设置价格
            amountView.setText(PriceFormatter.priceSpan(usePrice));

            String title = "支付成功";
            int resId = R.drawable.icon_cash_finish_top1;
            if(method==4){
                title = "账期支付成功";
            }else if(method==2){
                title = "余额支付成功";
            }else if(method==3){
                title = "货到付款";
                resId = R.drawable.icon_cash_finish_top2;
            }
            titleView.setText(title);
            statusIcon.setImageResource(resId);

        }catch (Exception e){
            // An exception from the getters or the formatting is only logged and can leave the
            // amount set while the title and icon keep their old values.
            LogUtils.e(e);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_cash_finish_top;
    }

}
