/*
 * Hosts the order tabs in an XXTabsPagerView. initCreate builds five XXTabBean entries by name,
 * using the same names OrderYwyFragment maps to order statuses. initView hands them to the pager
 * and selects the tab named by stateName when one is given. initListener only attaches a listener
 * that logs pager changes.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.order_ywy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.xx_tabs.XXTabsPagerView;
import com.fendenix.yaohs.bean.base.XXTabBean;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;

import java.util.ArrayList;

public class OrderYwyActivity extends BaseXActivity {

    public static final int DEFAULT_TAB = 0;

    public XXTabsPagerView tabsPager;
    public ArrayList tabs;
    public String stateName;
    public PostSearchBean searchBean;

    /**
     * Only stateName is put into the intent, so the "PostSearchBean" extra read in initCreate is
     * null when the activity is launched through here.
     */
    public static void start(Context context, String stateName) {
        Intent intent = new Intent(context, OrderYwyActivity.class);
        intent.putExtra("stateName", stateName);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_order_ywy;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("订单列表");
        stateName = getIntent().getStringExtra("stateName");
        searchBean = (PostSearchBean) getIntent().getSerializableExtra("PostSearchBean");
        tabs = new ArrayList();

        XXTabBean tab0 = new XXTabBean();
        tab0.name = "全部";
        // Only the first tab carries the incoming search bean; its fragment then uses that bean as
        // its initial filter.
        if (searchBean != null) {
            tab0.data = searchBean;
        }
        tabs.add(tab0);

        XXTabBean tab1 = new XXTabBean();
        tab1.name = "待付款";
        tabs.add(tab1);

        XXTabBean tab2 = new XXTabBean();
        tab2.name = "待完成";
        tabs.add(tab2);

        XXTabBean tab3 = new XXTabBean();
        tab3.name = "已完成";
        tabs.add(tab3);

        XXTabBean tab4 = new XXTabBean();
        tab4.name = "取消";
        tabs.add(tab4);
    }

    @Override
    public final void initView() {
        super.initView();
        tabsPager = findViewById(R.id.order_ywy_pager);

        tabsPager.setYwyData(tabs);

        // An empty or missing stateName leaves the pager on its own default selection.
        if (!TextUtils.isEmpty(stateName)) {
            tabsPager.seletTitle(stateName);
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        tabsPager.setOnViewChangeListener(new LogViewChangeListener());
    }

}
