/*
 * Shows a two-column product grid from the same layout as HomeButTjListView, but with no click
 * listener and with data supplied through setList. The adapter starts over a local empty list in
 * iniCreate and is attached in iniView. setList later hands the adapter a whole new list, and the
 * page counter is only stored here for callers.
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
import java.util.List;

public class HomeButTjListView2 extends BaseXViewGroup {
    public int page = 0;
    public ButNewFragmentAdapter adapter;
    public RecyclerView recyclerView;
    public HomeButTjListView2(Context context) {
        super(context);
    }

    public HomeButTjListView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeButTjListView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_tjbut;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // The initial list lives only in the adapter; this class keeps no reference to it.
        ArrayList<Goods> items = new ArrayList<>();

        adapter = new ButNewFragmentAdapter(items);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = (RecyclerView)findViewById(R.id.tjbut_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        // Nested scrolling is off so the grid moves with the enclosing scroll container.
        recyclerView.setNestedScrollingEnabled(false);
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

    public RecyclerView getRe() {
        return recyclerView;
    }

    /**
     * Replaces the adapter's data with the given list as it is; there is no empty check and no
     * visibility change here.
     */
    public void setList(List<Goods> goodsList){
        adapter.setNewData(goodsList);
    }
}
