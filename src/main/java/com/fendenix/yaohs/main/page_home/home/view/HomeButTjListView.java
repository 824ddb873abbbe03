/*
 * Holds a two-column product grid backed by ButNewFragmentAdapter, plus a page counter that
 * callers read and write. iniCreate makes the adapter over the items list, iniView attaches it,
 * and initListener gives it a child-click listener. Nothing in this class loads data or advances
 * the page itself.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.main.page_home.home.flgmt.ButNewFragmentAdapter;

import java.util.ArrayList;

public class HomeButTjListView extends BaseXViewGroup {
    /**
     * Paging position kept for callers; starts at 0 and changes only through setPage or direct
     * field access.
     */
    public int page = 0;
    /**
     * Backing list handed to the adapter at creation; callers may fill it or reach it through
     * getAdapter.
     */
    public ArrayList<Goods> items;
    public ButNewFragmentAdapter adapter;
    public RecyclerView recyclerView;
    public HomeButTjListView(Context context) {
        super(context);
    }

    public HomeButTjListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeButTjListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_tjbut;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        items = new ArrayList<>();

        adapter = new ButNewFragmentAdapter(items);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = (RecyclerView)findViewById(R.id.tjbut_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        // Nested scrolling is off so the grid scrolls with its parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Clicks on child views inside grid cells, not whole-item clicks, are routed to
        // HomeButTjClickListener.
        adapter.setOnItemChildClickListener(new HomeButTjClickListener(this));
    }

    public ButNewFragmentAdapter getAdapter() {
        return adapter;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
