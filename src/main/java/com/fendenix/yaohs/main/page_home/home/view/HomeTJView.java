/*
 * Shows recommended Goods in one row that scrolls sideways. The view stays hidden until setData
 * gets a non-empty list. iniCreate creates the adapter, iniView attaches it and hides the view,
 * and initListener sets the item click, so the three must run in that order.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.goods.Goods;

import java.util.ArrayList;
import java.util.List;

import app.util.ListUtils;
import app.home.adapter.HomeMultiAdapter;

/**
 * 发现推荐
 */
public class HomeTJView extends BaseXViewGroup {

    public RecyclerView tjRecycler;
    public HomeMultiAdapter tjAdapter;
    public List<Goods> tjGoods;

    public HomeTJView(Context context) {
        super(context);
    }



    @Override
    public int getLayoutId() {
        return R.layout.view_tj_goods;
    }


    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);

        // Empty starting list for the adapter. setData replaces this field with the caller's list.
        tjGoods = new ArrayList();
        tjAdapter = new HomeMultiAdapter(R.layout.re_tj_item, 1, tjGoods);
    }


    @Override
    public final void iniView() {
        super.iniView();

        tjRecycler = (RecyclerView) findViewById(R.id.tj_goods);
        tjRecycler.setAdapter(tjAdapter);
        // One span with HORIZONTAL orientation gives a single row that scrolls sideways.
        tjRecycler.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        tjRecycler.setNestedScrollingEnabled(false);

        // Hidden until setData gets a non-empty list.
        setVisibility(GONE);

    }

    @Override
    public final void initListener() {
        super.initListener();
        tjAdapter.setOnItemClickListener(new TjItemClickListener(this));
    }

    public void setData(List<Goods> tj ){

        // The field takes the incoming list even when it is null or empty.
        tjGoods = tj;

        // Only a non-empty list reaches the adapter and makes the view visible.
        if (!ListUtils.isEmpty(tjGoods)){
            tjAdapter.setNewData(tjGoods);
            setVisibility(View.VISIBLE);
        }
    }





    public HomeTJView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeTJView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
