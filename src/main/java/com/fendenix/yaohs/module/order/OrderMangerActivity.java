/*
 * Hosts the order list tabs under a search bar. start passes the tab to open under "icount".
 * onCreateUI binds the views, builds one XXTabBean per title with its state code, and gives the
 * list to the pager. Search changes go to TabChangeListener, which reloads the pager's order
 * fragments. A missing or out-of-range index closes the screen.
 */
package com.fendenix.yaohs.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.base.xx_tabs.XXTabsPagerView;
import com.fendenix.yaohs.bean.base.XXTabBean;
import com.fendenix.yaohs.main.page_home.goods_list.view.GoodsSearchView;
import com.fendenix.yaohs.tools.bind_tool.BindView;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.bind_tool.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderMangerActivity extends BaseActivity {

    /**
     * position must be 0 to 4; any other value makes onCreateUI finish the activity at once.
     */
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, OrderMangerActivity.class);
        intent.putExtra("icount", position);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;



    @BindView(R.id.order_list_pager)
    XXTabsPagerView order_list_pager;

    /**
     * The order of titles fixes the tab indexes: an "icount" of 1 opens 待付款. Arrays.asList gives a
     * fixed-size list.
     */
    public final List tabTitles = Arrays.asList("全部", "待付款", "待完成", "已完成", "已取消");


    @BindView(R.id.view_goods_search)
    GoodsSearchView view_goods_search;

    @Override
    public void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_manger);
        // Binding must come before any use of the annotated view fields, which stay null until
        // then.
        ButterKnife.bind(this);

        Intent data = getIntent();
        // The -1 default means a missing extra fails the range check below and closes the screen.
        int selectIndex = -1;
        if (data != null) {
            selectIndex = data.getIntExtra("icount", -1);
        }


        tvTitleCenter.setText("订单列表");

        view_goods_search.setStyle(2);
        view_goods_search.setHint("请输入订单编号/通用名/厂家名称");
        view_goods_search.setParentPadding(12);



        ArrayList data2 = new ArrayList();

        // Each title maps to a state code: for example "已完成" gives 3, and "全部" falls to the
        // default, 0.
        for (String title : (List<String>) tabTitles) {
            // tab title -> order state passed to the list page
            int state;
            switch (title) {
                case "待付款" : state = 1; break;
                case "待完成" : state = 2; break;
                case "已完成" : state = 3; break;
                case "已取消" : state = 4; break;
                default: state = 0; break;
            }
            XXTabBean e = new XXTabBean(title, state);
            data2.add(e);
        }



        // The pager gets its tabs before seletTitle below picks one.
        this.order_list_pager.setOrderMangerData(data2);


        view_goods_search.setOnViewChangeListener(new TabChangeListener(this));



        // For example, an index of 5 with five titles fails size() and finishes the activity.
        if (selectIndex > -1 && selectIndex < tabTitles.size()) {
            this.order_list_pager.seletTitle(selectIndex);
        } else {
            this.finish();
        }

    }

    @OnClick({R.id.iv_btn_back})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_btn_back:
                this.finish();
        }
    }


}
