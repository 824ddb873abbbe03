/*
 * Shows a ranking list with region and time filters above it. iniCreate builds an empty adapter
 * and a request bean with limit 10. iniView binds the adapter to the RecyclerView and installs the
 * filters. loadData shows the loading state and asks PublicHttp.getGoumaibang for data. The filter
 * listeners, the click listener and GoumaiBangCallback are each handed this view.
 */
package com.fendenix.yaohs.main_ywy.page_console.consile_home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewLoadingGroup;
import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.module.coupon.CouponClickListener2;

import drawable.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

import app.home.adapter.HomeMultiAdapter;

import app.listener2.GoumaiBangCallback;
import app.listener2.GoumaiRegionListener;
import app.listener2.GoumaiTimeListener;

public class ConGoumaiBangView extends BaseXViewLoadingGroup {
    public LinearLayout bangLayout;

    public ConStateView regionState;
    public ConStateView timeState;

    public RecyclerView listView;

    public HomeMultiAdapter adapter;
    public PostSearchBean searchBean;


    public ConGoumaiBangView(@NonNull Context context) {
        super(context);
    }

    public ConGoumaiBangView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ConGoumaiBangView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goumai_bang_list;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // An ArrayList picks HomeMultiAdapter's ranking-row constructor (re_bang_item).
        ArrayList list = new ArrayList();
        // Built here rather than in iniView because iniView sets this adapter on the list; the
        // adapter starts empty.
        adapter = new HomeMultiAdapter(10, list);

        searchBean = new PostSearchBean();
        // The limit of 10 is sent with every loadData request, since the same searchBean is passed
        // each time.
        searchBean.limit = 10;
    }

    @Override
    public final void iniView() {
        super.iniView();
        bangLayout = findViewById(R.id.gmbang_lyout);
        regionState = findViewById(R.id.gmbang_state_diqu);
        timeState = findViewById(R.id.gmbang_state_time);
        LinearLayout linearLayout = findViewById(R.id.gmbang_top_lyout);
        // The header strip gets a gradient from a tinted colour to white.
        linearLayout.setBackground(DrawableUtils.createGradient("#25FEAE1C", "#FFFFFF"));

        listView = findViewById(R.id.gmbang_list_re);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, the list scrolls along with an enclosing scroll container
        // instead of on its own.
        listView.setNestedScrollingEnabled(false);
        initFilters();
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Tapping the ranking block runs CouponClickListener2 with this view and the code 28.
        bangLayout.setOnClickListener(new CouponClickListener2(this, 28));
    }


    public final void initFilters() {
        // The region and time listeners are attached, and both filters receive options here.
        regionState.setOnViewChangeListener(new GoumaiRegionListener(this));

        // region options are built and applied to regionState
        List<String> region = new ArrayList<>();
        // Region options in display order: nationwide, then province.
        region.add("全国");
        region.add("省区");
        regionState.setData(region);

        timeState.setOnViewChangeListener(new GoumaiTimeListener(this));

        List<String> time = new ArrayList<>();
        // Time options in display order: this month, then today.
        time.add("本月");
        time.add("今日");
        timeState.setData(time);
    }

    public final void loadData() {
        // The loading state is shown before the request goes out, and the callback is handed this
        // view.
        showViewLoading();
        PublicHttp.getInstance().getGoumaibang(searchBean, new GoumaiBangCallback(this));
    }
}
