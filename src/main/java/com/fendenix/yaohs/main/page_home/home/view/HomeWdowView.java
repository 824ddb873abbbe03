/*
 * Shows a three-column grid of HomeBanner cells that stays hidden until setData receives a
 * non-empty list. iniCreate builds the backing list and the HomeMultiAdapter, iniView attaches
 * that adapter to the RecyclerView, and initListener hands taps to HomeWdowItemClickListener,
 * which reads the banners field.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;

import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;

import app.util.ListUtils;
import app.home.adapter.HomeMultiAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeWdowView extends BaseXViewGroup {

    public RecyclerView recyclerView;
    public HomeMultiAdapter adapter;
    /**
     * A raw List of HomeBanner that setData replaces as a whole; the click listener reads it by
     * position.
     */
    public List banners;

    public HomeWdowView(Context context) {
        super(context);
    }

    public HomeWdowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeWdowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_wdow;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        banners = new ArrayList();
        // The adapter is created here, so iniCreate must run before iniView, which attaches it.
        adapter = new HomeMultiAdapter(R.layout.re_wdow_item, 2, banners);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.view_wdow_re);
        recyclerView.setAdapter(adapter);
        // Turning off nested scrolling keeps the grid from scrolling on its own inside an
        // enclosing scrolling container.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setNestedScrollingEnabled(false);
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new HomeWdowItemClickListener(this));
    }

    public void setData(List<HomeBanner> banners) {
        this.banners = banners;
        // An empty list only hides the view; the adapter keeps its old rows, but a GONE view
        // receives no taps.
        if(ListUtils.isEmpty(banners)){
            setVisibility(GONE);
        }else{
            setVisibility(VISIBLE);
            adapter.setNewData(this.banners);
        }
    }
}
