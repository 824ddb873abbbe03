/*
 * Shows shortcut navigation as a horizontal strip with a custom scroll bar. setData swaps in
 * HomeBanner items and shows the view, or clears and hides it; taps go to
 * ChShortcutItemClickListener, and scrolling moves the bar's thumb in proportion to the strip's
 * scroll position.
 */
package com.fendenix.yaohs.main.page_home.chinese_herb.view;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;

import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 快捷导航
 */
public class ChShortcutView extends BaseXViewGroup {
    public RecyclerView recyclerView;
    public MultiItemAdapter adapter;
    public List items;
    public ScrollZyBar scrollBar;

    public ChShortcutView(Context context) {
        super(context);
    }

    public ChShortcutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChShortcutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        items = new ArrayList<HomeBanner>();
        // The adapter and items start as the same list, which the click listener reads by
        // position.
        adapter = new MultiItemAdapter(R.layout.re_ch_short, 15, items);
    }

    @Override
    public final void iniView() {
        super.iniView();
        scrollBar = findViewById(R.id.view_ch_scroll);
        recyclerView = findViewById(R.id.view_ch_short);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new ChShortcutItemClickListener(this));
        // Moves the bar's thumb along with the horizontal scroll position.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // range is how far the strip can scroll; e.g. content 2000 px wide in a 1080 px
                // view gives 920.
                int range = rv.computeHorizontalScrollRange() - rv.computeHorizontalScrollExtent();
                // A range of zero or less (content fits) pins the thumb at 0 and avoids dividing
                // by zero; an offset of 460 with range 920 gives 0.5.
                float ratio = range <= 0 ? 0f : rv.computeHorizontalScrollOffset() / (float) range;
                // The thumb travels the track width minus its own width; with a 200 px track and a
                // 40 px thumb, ratio 0.5 moves it 80 px.
                scrollBar.scrollbar.setTranslationX((scrollBar.rootView.getWidth() - scrollBar.scrollbar.getWidth()) * ratio);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_ch_short;
    }

    public void setData(List<HomeBanner> list) {
        if (list == null || ListUtils.isEmpty(list)) {
            adapter.setNewData(new ArrayList<HomeBanner>());
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // items now points at the list the adapter shows, keeping click positions in step with
        // what is displayed.
        this.items = list;
        this.adapter.setNewData(list);
        scrollBar.setRecycleView(recyclerView);
    }

}
