/*
 * Grid of category shortcuts backed by a MultiItemAdapter over the items list. iniView binds the
 * adapter that iniCreate built, so iniCreate must run first. setData swaps items and the adapter's
 * data together, so ShortcutItemClickListener, which reads items by position, sees the same list
 * the grid shows.
 */
package com.fendenix.yaohs.main.page_home.home.z_tow_home.apparatus_list.view;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.common.NewCateBean;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 快捷方式
 */
public class ApparShortcutView extends BaseXViewGroup {
    public RecyclerView recyclerView;
    public List items;
    public MultiItemAdapter adapter;

    public ApparShortcutView(Context context) {
        super(context);
    }

    public ApparShortcutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ApparShortcutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void iniCreate(Context context) {
        super.iniCreate(context);
        items = new ArrayList();
        // Starts with an empty list and the value 4 passed with the item_appar_short layout; real
        // data replaces the list in setData.
        adapter = new MultiItemAdapter(R.layout.item_appar_short, 4, items);
    }

    @Override
    public void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.view_short_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Nested scrolling is off so that, inside the outer list, the outer list handles all
        // scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        // Stays hidden until setData receives a non-empty list.
        this.setVisibility(GONE);
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new ShortcutItemClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.appar_short_view;
    }

    public void setData(List<NewCateBean> data) {
        if (ListUtils.isEmpty(data)) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
            // The grid starts at 4 columns and switches to 5 once data arrives; for example, 7
            // categories fill one row of 5 and a second row of 2.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
            // items is pointed at the caller's list rather than copied, so the click listener
            // indexes the same list the adapter displays.
            this.items = data;
            adapter.setNewData(items);
        }
    }
}
