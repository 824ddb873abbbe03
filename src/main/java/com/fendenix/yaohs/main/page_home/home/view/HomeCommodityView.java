/*
 * Shows a horizontal row of category tabs above a four-column grid of the selected category's
 * products, with a "more" link. setData makes the first category selected and fills the grid from
 * its list. HomeCommodityTabListener gets this view and handles tab clicks. The section stays
 * hidden until setData receives a non-empty list.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;

import adapter.MultiItemAdapter;
import app.click.ViewClickListener;
import app.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeCommodityView extends BaseXViewGroup {
    public RecyclerView topRecycler;
    public RecyclerView itemRecycler;

    public LinearLayout moreLayout;
    public HomeCommodityView(Context context) {
        super(context);
    }

    public HomeCommodityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeCommodityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_comm;
    }

    /**
     * 顶部 模块选择适配器
     */
    public MultiItemAdapter topAdapter;
    public List topItems;

    /**
     * 下边模块产品 适配器
     */
    public MultiItemAdapter itemAdapter;
    public List items;

    /**
     * Index into topItems of the category whose products fill the lower grid.
     */
    public int selectedIndex = 0;

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        topItems = new ArrayList();
        // The numbers 24 and 23 are type values given to MultiItemAdapter along with each row
        // layout.
        topAdapter = new MultiItemAdapter(R.layout.re_home_comm_top,24, topItems);

        items = new ArrayList();
        itemAdapter = new MultiItemAdapter(R.layout.re_comm_items,23, items);
    }

    @Override
    public final void iniView() {
        super.iniView();
        moreLayout = (LinearLayout)findViewById(R.id.comm_more);
        topRecycler = (RecyclerView) findViewById(R.id.comm_top_re);
        itemRecycler = (RecyclerView) findViewById(R.id.comm_but_re);

        topRecycler.setAdapter(topAdapter);
        // One horizontal row that scrolls sideways for the category tabs.
        topRecycler.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        topRecycler.setNestedScrollingEnabled(false);

        itemRecycler.setAdapter(itemAdapter);
        itemRecycler.setLayoutManager(new GridLayoutManager(getContext(),4));
        itemRecycler.setNestedScrollingEnabled(false);
        // Hidden until setData gets data.
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        topAdapter.setOnItemClickListener(new HomeCommodityTabListener(this));

        itemAdapter.setOnItemClickListener(new HomeCommodityGoodsListener(this));

        // Tag 24 tells ViewClickListener that this click comes from the more link.
        moreLayout.setOnClickListener(new ViewClickListener(this, 24));
    }

    public void setData(List<HomeBanner> banner) {
        // Null or empty input hides the section and leaves the earlier lists as they were.
        if(ListUtils.isEmpty(banner)){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        selectedIndex = 0;//清除选择状态

        // Marks the first tab as checked on the caller's object; flags on the other items are not
        // touched.
        banner.get(0).isCheck = true;
        // topItems now refers to the caller's list itself, so later changes there are seen here.
        topItems = banner;
        topAdapter.setNewData(banner);

        // With selectedIndex reset to 0 this reads the first category's list, e.g. tabs [A, B]
        // show A's products.
        items = ((HomeBanner) topItems.get(selectedIndex)).list;
        itemAdapter.setNewData(items);
    }
}
