/*
 * Shows the summary that OrderListView returns with each page: the order count with the suffix 单,
 * and two amounts formatted by PriceFormatter.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.order_ywy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.ywy.OrderYwyRoot;
import com.fendenix.yaohs.tools.PriceFormatter;

public class OrderyButView extends BaseXViewGroup {

    public OrderyButView(Context context) {
        super(context);
    }

    public OrderyButView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderyButView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_ordery_but;
    }

    public TextView danCount;
    public TextView kedanCount;
    public TextView hejiCount;

    @Override
    public final void iniView() {
        super.iniView();

        danCount = findViewById(R.id.orbut_dan);
        kedanCount = findViewById(R.id.orbut_kedan);
        hejiCount = findViewById(R.id.orbut_heji);
    }

    /**
     * Needs iniView to have found the three TextViews. For example, a total of 8 shows "8单";
     * average_amount goes to kedanCount and amount goes to hejiCount.
     */
    public void setData(OrderYwyRoot content) {
        danCount.setText(content.total + "单");

        kedanCount.setText(PriceFormatter.priceSpanFromString(content.average_amount));
        hejiCount.setText(PriceFormatter.priceSpanFromString(content.amount));
    }
}
