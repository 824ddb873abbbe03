/*
 * Shows gallery cards in a two-column grid as a header of the root list. The adapter starts on an
 * empty list in iniCreate, iniView attaches it, and setData either swaps in new cards and shows
 * the view or clears them and hides it.
 */
package com.fendenix.yaohs.main.page_home.chinese_herb.view;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;

import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.ChGalleryBean;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 中药专区画廊
 */
public class ChGalleryView extends BaseXViewGroup {
    public RecyclerView recyclerView;
    public MultiItemAdapter adapter;

    public ChGalleryView(Context context) {
        super(context);
    }

    public ChGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChGalleryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        ArrayList<ChGalleryBean> chGalleryBeans = new ArrayList<>();
        // Must exist before iniView runs, since iniView attaches it to the RecyclerView.
        adapter = new MultiItemAdapter(R.layout.re_ch_gallery_item, 12, chGalleryBeans);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.view_chgall_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // With nested scrolling off, the outer list does the scrolling and this grid only lays out
        // its cards.
        recyclerView.setNestedScrollingEnabled(false);
        setVisibility(GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_ch_gall_view;
    }

    public void setData(List<ChGalleryBean> galleryBeans) {
        // Null and empty input take the same path: cards cleared and view hidden, so stale cards
        // never stay on screen.
        if (galleryBeans == null || ListUtils.isEmpty(galleryBeans)) {
            adapter.setNewData(new ArrayList<ChGalleryBean>());
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.adapter.setNewData(galleryBeans);
    }
}
