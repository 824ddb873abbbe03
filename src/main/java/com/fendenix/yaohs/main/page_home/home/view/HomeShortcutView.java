/*
 * Shows HomeEntry shortcuts in a grid whose column count the caller picks through showItems.
 * Unlike the other views, the adapter is created in iniView, not iniCreate. This means
 * initListener, which sets the adapter's item click, and showItems both need iniView to have run
 * first.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;

import com.fendenix.yaohs.bean.home_bean.HomeEntry;

import java.util.ArrayList;
import java.util.List;

import app.home.adapter.HomeMultiAdapter;

/**
 * shortcut视图
 */
public class HomeShortcutView extends BaseXViewGroup {

    public RecyclerView shortcutRecycler;
    public HomeMultiAdapter shortcutAdapter;
    public List<HomeEntry> shortcutItems;


    public HomeShortcutView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_view_home_shortcut;
    }


    /**
     * 更新数据
     * @param spanCount 列数
     * @param data 列表数据
     */
    public final void showItems(int spanCount, List data){
        shortcutRecycler.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        shortcutItems = data;
        shortcutAdapter.setNewData(shortcutItems);
    }


    /**
     * Returns the recycler found in iniView. It is null before iniView has run.
     */
    public RecyclerView getRe() {
        return shortcutRecycler;
    }

    @Override
    public final void iniView() {
        super.iniView();

        shortcutRecycler = (RecyclerView) findViewById(R.id.view_rv_menu);
        shortcutItems = new ArrayList<>();
        // The adapter starts on the empty shortcutItems list. showItems later swaps in the
        // caller's list.
        shortcutAdapter = new HomeMultiAdapter(R.layout.item_view_home_shortcut, 0, shortcutItems);

        shortcutRecycler.setAdapter(shortcutAdapter);
        // Three columns until showItems sets another count.
        shortcutRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        shortcutRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public final void initListener() {
        super.initListener();

        shortcutAdapter.setOnItemClickListener(new ShortcutItemClickListener(this));

    }

    public HomeShortcutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeShortcutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
