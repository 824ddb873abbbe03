/*
 * Shows HomeBanner promotions in a two-column grid. The view stays hidden until setData receives a
 * non-empty list. iniCreate builds the adapter over an empty list and hides the view, and iniView
 * then attaches that adapter, so iniCreate must run first.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;

import java.util.ArrayList;
import java.util.List;

import app.util.ListUtils;
import app.home.adapter.HomeMultiAdapter;

/**
 * 其它推广视图
 */
public class HomePromView extends BaseXViewGroup {

    public RecyclerView promRecycler;
    public HomeMultiAdapter promAdapter;


    public HomePromView(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_home_prom;
    }


    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);

        List<HomeBanner> brands;
        brands = new ArrayList<>();
        promAdapter = new HomeMultiAdapter(R.layout.re_prom_root, 2, brands);

        // Hidden until setData brings items.
        setVisibility(View.GONE);
    }

    @Override
    public final void iniView() {
        super.iniView();

        promRecycler = (RecyclerView) findViewById(R.id.view_prom_re);
        promRecycler.setAdapter(promAdapter);
        // Two columns. Nested scrolling is off, so the outer page handles scrolling.
        promRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        promRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * A null or empty list hides the view and keeps the adapter's old items. Any other list shows
     * the view and is passed to the adapter.
     */
    public void setData(List<HomeBanner> proms){
        if (ListUtils.isEmpty(proms)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            promAdapter.setNewData(proms);
        }
    }



    public HomePromView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePromView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
