/*
 * Shows five summary figures taken from a GaikuangBean, with a period selector offering today,
 * this week and this month. iniView binds the tiles and their text views and then sets up the
 * selector with this month preselected. initListener gives each tile a ShoppingMyItemClickListener
 * carrying this view and a tile index. Figures arrive through the static bindData, which forwards
 * to the private setData.
 */
package com.fendenix.yaohs.main_ywy.page_console.consile_home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewLoadingGroup;
import com.fendenix.yaohs.bean.ywy.GaikuangBean;

import java.util.ArrayList;
import java.util.List;

import app.listener2.ShoppingMyItemClickListener;
import app.listener2.ShoppingMyStateListener;

public class ConShoppingMyView extends BaseXViewLoadingGroup {
    public static final int DEFAULT_VALUE = 0;
    public RelativeLayout salesLayout;
    public RelativeLayout customerLayout;
    public RelativeLayout orderLayout;
    public RelativeLayout unitPriceLayout;
    public RelativeLayout goodsLayout;


    public TextView salesText;
    public TextView customerText;
    public TextView orderText;
    public TextView unitPriceText;
    public TextView goodsText;

    public ConStateView stateView;


    public ConShoppingMyView(@NonNull Context context) {
        super(context);
    }

    public ConShoppingMyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ConShoppingMyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_shopping_my_con;
    }

    @Override
    public final void iniView() {
        super.iniView();
        salesLayout = findViewById(R.id.view_shp_xse);
        customerLayout = findViewById(R.id.view_shp_khs);
        orderLayout = findViewById(R.id.view_shp_dds);
        unitPriceLayout = findViewById(R.id.view_shp_kdj);
        goodsLayout = findViewById(R.id.view_shp_xpzs);
        salesText = findViewById(R.id.view_shp_xiaoshou);
        customerText = findViewById(R.id.view_shp_kehu);
        orderText = findViewById(R.id.view_shp_ddshu);
        stateView = findViewById(R.id.view_shp_state);
        unitPriceText = findViewById(R.id.view_shp_kedanjia);
        goodsText = findViewById(R.id.view_shp_pzs);

        // Runs after every view is bound, because the selector's listener and options need
        // stateView.
        initFilterState();
    }

    @Override
    public final void initListener() {
        super.initListener();

        // Tile indices run 0 to 4 in the order sales, customers, orders, unit price, goods,
        // matching the text fields set in setData.
        salesLayout.setOnClickListener(new ShoppingMyItemClickListener(this, 0));
        customerLayout.setOnClickListener(new ShoppingMyItemClickListener(this, 1));
        orderLayout.setOnClickListener(new ShoppingMyItemClickListener(this, 2));
        unitPriceLayout.setOnClickListener(new ShoppingMyItemClickListener(this, 3));
        goodsLayout.setOnClickListener(new ShoppingMyItemClickListener(this, 4));
    }

    public final void initFilterState() {
        // The listener is attached before the options are set.
        stateView.setOnViewChangeListener(new ShoppingMyStateListener(this));

        List<String> region = new ArrayList<>();
        region.add("今日");
        region.add("本周");
        region.add("本月");
        // The preselected period is passed as the same string that appears in the options list, so
        // this month starts selected.
        stateView.setDataWithSelection("本月", region);
    }

    public static void bindData(ConShoppingMyView self, GaikuangBean bean) {
        // Static entry point for outside code to reach the private setData.
        self.setData(bean);
    }

    private void setData(GaikuangBean bean) {


        // Any exception, such as a null bean, is swallowed. Texts set before the failure keep
        // their new value, and the rest keep their old one.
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
