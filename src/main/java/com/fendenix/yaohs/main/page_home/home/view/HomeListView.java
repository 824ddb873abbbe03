/*
 * Shows goods in a vertical list using the order module's MultiItemAdapter with the re_home_but
 * item layout. iniCreate creates the adapter over a local empty list, and iniView attaches it with
 * a linear layout manager. setList hands new goods straight to the adapter without keeping them in
 * a field. getRe and getAdapter give outer code the list and its adapter.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeListView extends BaseXViewGroup {

    public RecyclerView recycler;
    public MultiItemAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.view_home_but;
    }

    public HomeListView(Context context) {
        super(context);
    }

    public HomeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // This empty list is held by no field; after this only the adapter refers to it.
        List<Goods> ls = new ArrayList();
        adapter = new MultiItemAdapter(R.layout.re_home_but, 27, ls);
    }

    @Override
    public final void iniView() {
        super.iniView();

        recycler = (RecyclerView) findViewById(R.id.hbut_re);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, an enclosing scroll container moves this list, and the large
        // view cache and fixed size reduce rebinding and relayout while it does.
        recycler.setNestedScrollingEnabled(false);
        recycler.setItemViewCacheSize(200);
        recycler.setHasFixedSize(true);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Item child clicks are handled by ListChildClickListener.
        adapter.setOnItemChildClickListener(new ListChildClickListener(this));
    }

    public void setList(List<Goods> goods) {
        adapter.setNewData(goods);
    }

    public RecyclerView getRe() {
        return recycler;
    }

    public MultiItemAdapter getAdapter() {
        return adapter;
    }
}
