/*
 * Shows the cashier's breakdown of order total, balance deduction and amount payable, and stays
 * hidden unless setData finds a balance to deduct. setData filters the order, builds a list of
 * AmountItem rows and hands it to renderAmounts. renderAmounts inflates one row per item into the
 * container that iniView looks up.
 */
package com.fendenix.yaohs.module.pay_new.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewLoadingGroup;
import com.fendenix.yaohs.bean.base.AmountItem;
import com.fendenix.yaohs.bean.common.OrderCommon;
import com.fendenix.yaohs.tools.PriceFormatter;

import java.util.ArrayList;

public class CashPriceView extends BaseXViewLoadingGroup {

    // 金额列
    public LinearLayout container;

    public CashPriceView(Context context) {
        super(context);
    }

    public CashPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CashPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 布局资源
     *
     * @return 收银台详细布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.view_cash_price;
    }

    @Override
    public final void iniView() {
        super.iniView();
        container = findViewById(R.id.ll_container);
        // Hidden by default, so the breakdown appears only after setData accepts an order.
        setVisibility(GONE);
    }

    /**
     * 设置订单数据
     *
     * @param data 订单数据
     */
    public void setData(OrderCommon data) {
        if (data == null) {
            return;
        }

        // A null order, payment methods 2, 3 and 4, or a zero or negative balance amount all
        // return early. The view keeps its current visibility and no rows are rebuilt.
        if (data.getPaymentMethod() == 2 || data.getPaymentMethod() == 3 || data.getPaymentMethod() == 4) {
            return;
        }

        if (data.getAccountAmount() <= 0) {
            return;
        }

        try {
            // 显示
            setVisibility(VISIBLE);

            ArrayList<AmountItem> amounts = new ArrayList<>();
            amounts.add(new AmountItem("订单金额", 0, data.getTotalAmount(), ""));
            if (data.getAccountAmount() > 0) {
                // Type 1 marks the deduction row, which renderAmounts draws with a minus sign and
                // a different colour.
                amounts.add(new AmountItem("余额支付", 1, data.getAccountAmount(), ""));
            }
            amounts.add(new AmountItem("应付金额", 0, data.getPayableAmount(), ""));

            renderAmounts(amounts);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    public final void renderAmounts(ArrayList<AmountItem> amounts) {
        // Cleared first, so repeated setData calls replace the rows instead of stacking them.
        container.removeAllViews();

        if (amounts.isEmpty()) {
            return;
        }

        for (AmountItem amount : amounts) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_cash_amount, container, false);

            TextView titleView = item.findViewById(R.id.tv_title);
            TextView priceView = item.findViewById(R.id.tv_price);

            titleView.setText(amount.getName());

            // Type 1 rows use colour C8 and a leading "- ", so a balance of 30 reads as "- "
            // followed by the formatted 30. Every other type uses C2 with no sign.
            if (amount.getType() == 1) {
                priceView.setTextColor(getContext().getResources().getColor(R.color.C8));
                priceView.setText("- ");
                priceView.append(PriceFormatter.priceSpan(amount.getValue()));
            } else {
                priceView.setTextColor(getContext().getResources().getColor(R.color.C2));
                priceView.setText(PriceFormatter.priceSpan(amount.getValue()));
            }

            container.addView(item);
        }
    }

}
