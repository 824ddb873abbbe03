/*
 * Shows a vertical list of goods inside a BaseXViewGroup and handles clicks on parts of its rows.
 * iniCreate creates the backing list and the adapter that holds it. iniView then attaches that
 * adapter to the RecyclerView from the inflated layout, and initListener hooks child clicks, so
 * both rely on the adapter already existing. setData copies incoming goods into the shared list,
 * hands it back to the adapter, and shows an empty layout when nothing arrives.
 */
package com.fendenix.yaohs.module.Join.view;

import app.util.ListUtils;

import adapter.MultiItemAdapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.goods.Goods;

import java.util.ArrayList;
import java.util.List;

import listener.JoinButItemChildClickListener;

public class JoinButView extends BaseXViewGroup {

    public RecyclerView recyclerView;

    /**
     * This list is owned by this view and shared with the adapter; setData refills it in place
     * rather than replacing it.
     */
    public ArrayList goodsList;
    public MultiItemAdapter adapter;


    public JoinButView(Context context) {
        super(context);
    }

    public JoinButView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JoinButView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        goodsList = new ArrayList();

        adapter = new MultiItemAdapter(R.layout.item_goods_promotion, 7, goodsList);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.join_but_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_join_but;
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The listener is given this view, so click handling can reach back to it.
        adapter.setOnItemChildClickListener(new JoinButItemChildClickListener(this));
    }

    public void setData(List<Goods> goodsList) {
        // Clearing and refilling keeps the same list object the adapter was built with, and copies
        // the caller's list so its later changes do not show here.
        this.goodsList.clear();
        this.goodsList.addAll(goodsList);
        adapter.setNewData(this.goodsList);
        // The empty layout is set only when the refreshed list has no items, for example after
        // setData receives an empty list.
        if (ListUtils.isEmpty(this.goodsList)) {
            adapter.setEmptyView(R.layout.layout_base_empty);
        }
    }
}
