/*
 * Shows up to eight brands in a four-column grid with a "more" button, and hides itself whenever
 * there is no data. iniCreate makes the adapter and its backing list, iniView binds them to the
 * RecyclerView, and iniData wires the click handlers. setData then refills that same list.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.Brand;

import adapter.MultiItemAdapter;
import app.click.ViewClickListener;
import app.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeBrandView extends BaseXViewGroup {
    public RecyclerView recyclerView;
    public LinearLayout moreButton;

    public HomeBrandView(Context context) {
        super(context);
    }

    public HomeBrandView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBrandView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_brand;
    }

    public MultiItemAdapter adapter;
    /**
     * Raw list shared with the adapter; setData clears and refills it instead of replacing it.
     */
    public ArrayList brands;

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        brands = new ArrayList();
        // 22 is a type value passed to MultiItemAdapter.
        adapter = new MultiItemAdapter(22, brands);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = (RecyclerView) findViewById(R.id.brand_re);
        moreButton = (LinearLayout) findViewById(R.id.tv_btn_more);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Turned off so the grid scrolls with the surrounding page rather than on its own.
        recyclerView.setNestedScrollingEnabled(false);
        // Starts hidden until setData receives a non-empty list.
        setVisibility(View.GONE);
    }

    @Override
    public final void iniData() {
        super.iniData();
        // Uses moreButton from iniView, so iniView must have run before this.
        moreButton.setOnClickListener(new ViewClickListener(this, 23));

        adapter.setOnItemClickListener(new HomeBrandClickListener(this));
    }

    public void setData(List<Brand> data) {
        // Null or empty input hides the section and leaves the previous brands in place.
        if (ListUtils.isEmpty(data)) {
            setVisibility(View.GONE);
            return;
        }

        brands.clear();
        setVisibility(View.VISIBLE);
        // Caps the grid at two rows of four: with 12 brands only items 0 to 7 are added; with 5,
        // all five are.
        if (data.size() > 8) {
            for (int i = 0; i < 8; i++) {
                brands.add(data.get(i));
            }
            adapter.setNewData(brands);
        } else {
            brands.addAll(data);
            adapter.setNewData(brands);
        }
    }

    public RecyclerView getRe() {
        return recyclerView;
    }
}
