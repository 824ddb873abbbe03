/*
 * Header section: it looks up the level, VIP, name, identity, switch, message and settings views,
 * gives two of them generated backgrounds, and fills a five-column grid of MinTopBean order
 * entries from INIData.getMinTop. iniCreate builds orderAdapter before iniView attaches it, and
 * iniView must run before initListener and setData because both use views it looks up. setData
 * writes the user's name and an identity label chosen from the account type, while the getters
 * expose the message icon, order adapter and order-all row to other classes.
 */
package com.fendenix.yaohs.main.page_min.min.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.min_bean.INIData;
import com.fendenix.yaohs.bean.min_bean.MinTopBean;
import com.fendenix.yaohs.bean.user_bean.XUserBean;

import app.menu.adapter.MinTopAdapter;

import app.mine.MinTopClickListener;
import app.mine.VipClickListener;

import drawable.DrawableUtils;

import java.util.List;

public class MinTopView extends BaseXViewGroup {

    public LinearLayout orderAll;

    public TextView levelView;
    public ImageView levelIcon;
    public TextView vipView;

    public TextView nameView;
    public TextView identityView;
    public TextView switchView;

    public ImageView msgView;
    public ImageView settingsView;

    public RecyclerView orderList;//订单的列表

    public MinTopAdapter orderAdapter;

    public MinTopView(Context context) {
        super(context);
    }

    public MinTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageView getMsgView() {
        return msgView;
    }

    public MinTopAdapter getOrderAdapter() {
        return orderAdapter;
    }

    public LinearLayout getOrderAll() {
        return orderAll;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_min_top;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);

        //订单列表
        List<MinTopBean> orders = INIData.getMinTop(context);
        // Unlike the button and center grids, this data source takes the Context passed to
        // iniCreate.
        orderAdapter = new MinTopAdapter(R.layout.re_min_top_item, orders);
    }

    @Override
    public final void iniView() {
        super.iniView();
        orderAll = findViewById(R.id.min_top_alldd);

        levelView = findViewById(R.id.min_top_level);
        levelIcon = findViewById(R.id.min_top_level_icon);
        vipView = findViewById(R.id.min_top_vipqy);
        // vipView gets a light background and identityView a dark one, each built by DrawableUtils
        // from two hex colour strings.
        vipView.setBackground(DrawableUtils.createLightBackground("#FFF6E4", "#C8A97F"));

        nameView = findViewById(R.id.min_top_name);

        identityView = findViewById(R.id.min_top_sf);
        identityView.setBackground(DrawableUtils.createDarkBackground("#38497C", "#A7B0CC"));
        switchView = findViewById(R.id.min_top_qh);

        msgView = findViewById(R.id.min_top_msg);
        settingsView = findViewById(R.id.min_top_set);

        orderList = findViewById(R.id.min_top_re);
        orderList.setAdapter(orderAdapter);
        // Five columns per row, one more than the button and center grids use.
        orderList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        orderList.setNestedScrollingEnabled(false);
    }

    @Override
    public final void initListener() {
        super.initListener();

        // The message, switch and settings views share MinTopClickListener and differ only in the
        // integer 0, 1 or 2; vipView gets its own VipClickListener instead.
        msgView.setOnClickListener(new MinTopClickListener(this, 0));
        switchView.setOnClickListener(new MinTopClickListener(this, 1));
        settingsView.setOnClickListener(new MinTopClickListener(this, 2));
        vipView.setOnClickListener(new VipClickListener(this));
    }

    public void setData(XUserBean user) {
        // A null user or missing user_info leaves both nameView and identityView unchanged, so
        // they keep whatever text they showed before.
        if (user != null && user.user_info != null) {
            nameView.setText(user.user_info.username);
            // Each of the types 1, 2, 3 and 4 maps to its own fixed label, and any other value,
            // such as 0 or 5, shows 未知. Case order does not matter because every case breaks.
            switch (user.user_info.type) {
                case 1://1.药店
                    identityView.setText("药店");
                    break;
                case 2://2.诊所
                    identityView.setText("诊所");
                    break;
                case 4://4.商业公司
                    identityView.setText("商业公司");
                    break;
                case 3://3.连锁公司
                    identityView.setText("连锁公司");
                    break;
                default:
                    identityView.setText("未知");
                    break;
            }
        }
    }
}
