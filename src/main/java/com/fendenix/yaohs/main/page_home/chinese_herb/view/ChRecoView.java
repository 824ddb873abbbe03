/*
 * Shows recommended banner items as a vertical list header of the root list. setData swaps items
 * into a RecommendBannerAdapter and shows the view, or clears the adapter and hides the view when
 * there is nothing to show; getRe exposes the inner RecyclerView.
 */
package com.fendenix.yaohs.main.page_home.chinese_herb.view;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.recommend.RecommendBannerAdapter;

import com.fendenix.yaohs.R;

import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 中药专区推荐
 */
public class ChRecoView extends BaseXViewGroup {
    public RecyclerView recyclerView;
    public RecommendBannerAdapter adapter;

    public ChRecoView(Context context) {
        super(context);
    }

    public ChRecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChRecoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RecyclerView getRe() {
        return recyclerView;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        ArrayList<HomeBanner> homeBanners = new ArrayList<>();
        // Created here on an empty list so iniView has an adapter to attach.
        adapter = new RecommendBannerAdapter(R.layout.view_ch_reco_item, homeBanners);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.view_ch_reco_list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, the outer list does all scrolling and this list only lays out
        // its items.
        recyclerView.setNestedScrollingEnabled(false);
        setVisibility(GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_ch_reco_list;
    }

    public void setData(List<HomeBanner> list) {
        // Null and empty input both clear the old items and hide the view, so a refresh with no
        // recommendations removes earlier ones.
        if (list == null || ListUtils.isEmpty(list)) {
            adapter.setNewData(new ArrayList<HomeBanner>());
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.adapter.setNewData(list);
    }
}
