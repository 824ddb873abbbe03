/*
 * An embeddable view form of the recommended goods list: a horizontal tab row over a two-column
 * grid. iniCreate builds dataList, which backs the grid adapter, plus three tabs of types 1, 2 and
 * 3 with the first selected. iniView attaches both adapters, and initListener wires
 * HomeButGoodsTitleClickListener and HomeButGoodsChildClickListener. The view requests no goods
 * itself; page and type are kept for callers through the getters and setPage.
 */
package com.fendenix.yaohs.main.page_home.home.view.but;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.HomeButTitleInfo;

import java.util.ArrayList;

import app.adapter.HomeMultiItemAdapter;
import app.adapter.MultiItemAdapter;

public class HomeButGoodsListView extends BaseXViewGroup {

    public RecyclerView titleRecyclerView, recyclerView;
    /**
     * HomeButGoodsChildClickListener reads rows from dataList by adapter position, so this list
     * must stay in step with what the adapter shows.
     */
    public ArrayList titleList, dataList;
    public HomeMultiItemAdapter adapter;
    public MultiItemAdapter titleAdapter;
    /**
     * page changes only through setPage; type follows the selected tab and starts at 1 to match
     * the first tab.
     */
    public int page = 0, type = 1;

    public int getPage() {
        return page;
    }

    public int getType() {
        return type;
    }

    public HomeButGoodsListView(Context context) {
        super(context);
    }

    public HomeButGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeButGoodsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_tjbut;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        dataList = new ArrayList();
        adapter = new HomeMultiItemAdapter(dataList);

        titleList = new ArrayList();
        HomeButTitleInfo homeButTitleInfo = new HomeButTitleInfo("", 1);
        titleList.add(homeButTitleInfo);
        HomeButTitleInfo homeButTitleInfo1 = new HomeButTitleInfo("", 2);
        titleList.add(homeButTitleInfo1);
        HomeButTitleInfo homeButTitleInfo2 = new HomeButTitleInfo("", 3);
        titleList.add(homeButTitleInfo2);
        ((HomeButTitleInfo) titleList.get(0)).isChack = true;
        titleAdapter = new MultiItemAdapter(26, titleList);

        // Matches the first tab, which is marked selected above.
        type = 1;
    }

    @Override
    public final void iniView() {
        super.iniView();

        recyclerView = findViewById(R.id.tjbut_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        // Both lists have nested scrolling off so they move with the enclosing scroll instead of
        // scrolling on their own.
        recyclerView.setNestedScrollingEnabled(false);

        titleRecyclerView = findViewById(R.id.tjbut_title_re);
        titleRecyclerView.setAdapter(titleAdapter);
        titleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        titleRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public final void initListener() {
        super.initListener();
        titleAdapter.setOnItemClickListener(new HomeButGoodsTitleClickListener(this));
        adapter.setOnItemChildClickListener(new HomeButGoodsChildClickListener(this));
    }

    public void setPage(int page) {
        this.page = page;
    }
}
