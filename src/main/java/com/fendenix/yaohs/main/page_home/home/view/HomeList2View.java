/*
 * Wraps a RecyclerView of goods driven by ButNewFragmentAdapter. iniCreate makes the adapter over
 * an empty list and iniView attaches it. setList later replaces the data and keeps a reference to
 * the new list in ls. getRe and getAdapter expose both pieces so outer code can work with the grid
 * directly.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.main.page_home.home.flgmt.ButNewFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-column goods grid; item child clicks go to GoodsChildClickListener.
 */
public class HomeList2View extends BaseXViewGroup {

    public RecyclerView recycler;
    public ButNewFragmentAdapter adapter;
    public List ls;

    @Override
    public int getLayoutId() {
        return R.layout.view_home_but;
    }

    public HomeList2View(Context context) {
        super(context);
    }

    public HomeList2View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeList2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        ls = new ArrayList();
        // ls was just created as an ArrayList, so the cast to the adapter's ArrayList parameter
        // holds at this point.
        adapter = new ButNewFragmentAdapter((ArrayList) ls);
    }

    @Override
    public final void iniView() {
        super.iniView();

        recycler = (RecyclerView) findViewById(R.id.hbut_re);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Scrolling is left to an enclosing container. Caching up to 200 item views and declaring
        // a fixed size cut rebinding and re-measuring while that container scrolls.
        recycler.setNestedScrollingEnabled(false);
        recycler.setItemViewCacheSize(200);
        recycler.setHasFixedSize(true);
        recycler.setAdapter(adapter);
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemChildClickListener(new GoodsChildClickListener(this));
    }

    public void setList(List<Goods> goods) {
        // ls now refers to the caller's list, the same object the adapter receives.
        this.ls = goods;
        adapter.setNewData(goods);
    }

    public RecyclerView getRe() {
        return recycler;
    }

    public ButNewFragmentAdapter getAdapter() {
        return adapter;
    }
}
