/*
 * Shows the same five summary figures as ConShoppingMyView, from a GaikuangBean, with a today,
 * this week and this month selector preset to this month. Unlike that view it has no tile click
 * listeners. Data comes in through the static bindData, which forwards to the private setData.
 */
package com.fendenix.yaohs.main_ywy.page_console.consile_home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewLoadingGroup;
import com.fendenix.yaohs.bean.ywy.GaikuangBean;

import java.util.ArrayList;
import java.util.List;

import app.listener2.ShoppingTuanStateListener;

public class ConShoppingTuanView extends BaseXViewLoadingGroup {
    public static final int DEFAULT_VALUE = 0;

    public TextView salesText;
    public TextView customerText;
    public TextView orderText;
    public TextView unitPriceText;
    public TextView goodsText;

    public ConStateView stateView;


    public ConShoppingTuanView(@NonNull Context context) {
        super(context);
    }

    public ConShoppingTuanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ConShoppingTuanView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_shopping_tuan_con;
    }

    @Override
    public final void iniView() {
        super.iniView();
        salesText = findViewById(R.id.view_shpt_xiaoshou);
        customerText = findViewById(R.id.view_shpt_kehu);
        orderText = findViewById(R.id.view_shpt_ddshu);
        stateView = findViewById(R.id.view_shpt_state);
        unitPriceText = findViewById(R.id.view_shpt_kedanjia);
        goodsText = findViewById(R.id.view_shpt_pzs);
        // The selector is set up only after stateView has been bound above.
        initFilterState();
    }

    public final void initFilterState() {
        stateView.setOnViewChangeListener(new ShoppingTuanStateListener(this));
        List<String> region = new ArrayList<>();
        region.add("今日");
        region.add("本周");
        region.add("本月");
        // The preselected period is given as the same string used in the options list.
        stateView.setDataWithSelection("本月", region);
    }

    public static void bindData(ConShoppingTuanView self, GaikuangBean bean) {
        // Static entry point for outside code to reach the private setData.
        self.setData(bean);
    }

    private void setData(GaikuangBean bean) {


        // A failure, such as a null bean, is swallowed, so text fields set before it keep their
        // new values and later ones keep their old values.
        try {
            salesText.setText(bean.order_amount);
            customerText.setText(bean.user_number);
            orderText.setText(bean.order_number);
            unitPriceText.setText(bean.customer_unit_price);
            goodsText.setText(bean.goods_number);
        } catch (Exception ignored) {

        }

    }
}
