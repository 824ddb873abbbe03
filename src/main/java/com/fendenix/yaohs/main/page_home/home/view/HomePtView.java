/*
 * Shows group-buy items (PtBean) in a three-column grid below a header area. Clicks on the header
 * and on each item go to separate listeners. iniCreate creates the adapter, iniView attaches it,
 * and initListener needs both ptTopBg and the adapter, so they must run in that order.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.PtBean;

import java.util.ArrayList;
import java.util.List;

import adapter.MultiItemAdapter;
import app.click.ViewClickListener;

/**
 * 拼团商品
 */
public class HomePtView extends BaseXViewGroup {

    public RecyclerView ptRecycler;
    public LinearLayout ptTopBg;
    public MultiItemAdapter ptAdapter;


    public HomePtView(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_home_pt;
    }


    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        List<PtBean> pt;
        pt = new ArrayList<>();
        // Starts from an empty list. iniView attaches this adapter, so it has to exist before
        // that.
        ptAdapter = new MultiItemAdapter(R.layout.view_home_pt_item, 28, pt);
    }

    @Override
    public final void iniView() {
        super.iniView();

        ptTopBg = (LinearLayout) findViewById(R.id.pt_top_bg);
        ptRecycler = (RecyclerView) findViewById(R.id.pt_re);
        ptRecycler.setAdapter(ptAdapter);
        // Three columns. Nested scrolling is off, so the enclosing page scroll drives scrolling.
        ptRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ptRecycler.setNestedScrollingEnabled(false);

    }

    @Override
    public final void initListener() {
        super.initListener();
        // A header click goes through ViewClickListener with the code 28.
        ptTopBg.setOnClickListener(new ViewClickListener(this, 28));
        ptAdapter.setOnItemClickListener(new PtItemClickListener(this));
    }

    /**
     * Passes the list straight to the adapter. There is no empty check here, and visibility is
     * left to the caller.
     */
    public void setData(List<PtBean> data){
        ptAdapter.setNewData(data);
    }

    public HomePtView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
