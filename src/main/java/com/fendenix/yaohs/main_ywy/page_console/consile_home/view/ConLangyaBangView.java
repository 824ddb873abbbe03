/*
 * Shows a second ranking list with the same structure: an empty adapter and a request bean with
 * limit 10 are built in iniCreate, then bound in iniView together with region and time filters.
 * loadData shows the loading state and calls PublicHttp.getLangyabang with a LangyaBangCallback
 * holding this view. It differs in layout ids, in the request made, in its listeners, and in using
 * code 29 for the block's click listener.
 */
package com.fendenix.yaohs.main_ywy.page_console.consile_home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import app.listener2.LangyaBangCallback;
import app.listener2.LangyaRegionListener;
import app.listener2.LangyaTimeListener;

public class ConLangyaBangView extends BaseXViewLoadingGroup {
    public LinearLayout bangLayout;
    public ConStateView regionState;
    public ConStateView timeState;

    public TextView placeholderText;
    public RecyclerView listView;

    public HomeMultiAdapter adapter;


    public PostSearchBean searchBean;

    public ConLangyaBangView(@NonNull Context context) {
        super(context);
    }

    public ConLangyaBangView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ConLangyaBangView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_langya_bang_list;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        searchBean = new PostSearchBean();
        // This limit is sent with every loadData call, because the same searchBean is reused.
        searchBean.limit = 10;
        // An ArrayList picks HomeMultiAdapter's ranking-row constructor (re_bang_item).
        ArrayList list = new ArrayList();
        // Created before iniView, which attaches this adapter to listView; it starts with no rows.
        adapter = new HomeMultiAdapter(10, list);
    }

    @Override
    public final void iniView() {
        super.iniView();
        // Looked up with the other views so its reference is held by the class.
        placeholderText = findViewById(R.id.lybang_state_ph);
        bangLayout = findViewById(R.id.lybang_lyout);
        regionState = findViewById(R.id.lybang_state_diqu);
        timeState = findViewById(R.id.lybang_state_time);

        LinearLayout linearLayout = findViewById(R.id.lybang_top_lyout);
        linearLayout.setBackground(DrawableUtils.createGradient("#25FEAE1C", "#FFFFFF"));

        listView = findViewById(R.id.lybang_list_re);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off so an outer scroll container moves the list along with the page.
        listView.setNestedScrollingEnabled(false);
        initFilters();

    }

    @Override
    public final void initListener() {
        super.initListener();
        // Tapping the ranking block runs CouponClickListener2 with this view and the code 29.
        bangLayout.setOnClickListener(new CouponClickListener2(this, 29));

    }


    public final void initFilters() {
        // The region options are nationwide, then province; the time options below are this month,
        // then today.
        regionState.setOnViewChangeListener(new LangyaRegionListener(this));

        List<String> region = new ArrayList<>();
        region.add("全国");
        region.add("省区");
        regionState.setData(region);

        timeState.setOnViewChangeListener(new LangyaTimeListener(this));

        List<String> time = new ArrayList<>();
        time.add("本月");
        time.add("今日");
        timeState.setData(time);
    }

    public final void loadData() {
        showViewLoading();
        // Shows the loading state first; LangyaBangCallback receives this view along with the
        // response.
        PublicHttp.getInstance().getLangyabang(searchBean, new LangyaBangCallback(this));
    }

}
