/*
 * Lists an order's refund records, inflating one row per OrderRefound into refundContainer. The
 * view starts hidden in iniView. setData shows it only when there is at least one record, and
 * rebuilds every row on each call.
 */
package com.fendenix.yaohs.module.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.common.OrderRefound;
import com.fendenix.yaohs.tools.PriceFormatter;

import java.util.List;

public class OrderOutView extends BaseXViewGroup {

    public LinearLayout refundContainer;

    public OrderOutView(Context context) {
        super(context);
    }

    public OrderOutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderOutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_order_out;
    }

    @Override
    public final void iniView() {
        super.iniView();
        refundContainer = findViewById(R.id.ll_refund_container);
        // 默认隐藏
        setVisibility(GONE);
    }

    /**
     * A null or empty list hides the whole view and leaves the old rows in place.
     */
    public void setData(List<OrderRefound> list) {
        if (list == null || list.isEmpty()) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        // Clearing first stops rows from piling up when setData is called again.
        refundContainer.removeAllViews(); // 必须先清空

        for (int i = 0; i < list.size(); i++) {
            OrderRefound item = list.get(i);
            // Passing false applies the container's layout params without attaching the row; it is
            // attached by addView below.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_order_refund, refundContainer, false);

            TextView tvAmount = itemView.findViewById(R.id.tv_refund_amount);
            TextView tvStatus = itemView.findViewById(R.id.tv_refund_status);
            TextView tvMethod = itemView.findViewById(R.id.tv_refund_method);
            View vLine = itemView.findViewById(R.id.v_line);

            tvAmount.setText(PriceFormatter.priceSpan(item.getRefundAllPrice()));

            // The status text is the same for every record, whatever the record holds.
            tvStatus.setText("退款成功");

            int type = item.getRefundType();

            // Any refund type other than 1, 2 or 3 leaves the method text as the layout inflated
            // it.
            switch (type) {
                case 1://(1 原路返回 2 余额返回 3 线下处理)
                    tvMethod.setText("原支付渠道退回");
                    break;
                case 2:
                    tvMethod.setText("退余额");
                    break;
                case 3:
                    tvMethod.setText("线下处理");
                    break;
            }

            // 处理分割线（最后一个隐藏）
            if (i == list.size() - 1) {
                // Visibility is set in both branches, so the last row's divider is hidden and
                // every other row's divider is shown.
                vLine.setVisibility(GONE);
            } else {
                vLine.setVisibility(VISIBLE);
            }

            refundContainer.addView(itemView);
        }
    }

}
