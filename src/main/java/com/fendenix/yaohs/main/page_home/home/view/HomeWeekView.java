/*
 * Renders a titled selection as a horizontal row of tabs above a horizontal row of goods, both
 * backed by HomeMultiAdapter. setData takes a SelectionBean, selects its first tab and makes the
 * view visible. After that, the tab listener swaps goodsList, the goods listener opens details by
 * position, and the more button jumps through HomeMultiClickListener kind 0 using the stored
 * selection.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fendenix.yaohs.R;

import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.SelectionBean;
import com.fendenix.yaohs.bean.home_bean.SelectionItem;

import app.home.adapter.HomeMultiAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeWeekView extends BaseXViewGroup {

    public RecyclerView titleRecyclerView;
    /**
     * After setData this is the SelectionBean's data list; each SelectionItem carries its own
     * goods list and an isClick flag.
     */
    public List titleList;
    public HomeMultiAdapter titleAdapter;

    public TextView titleText;
    public LinearLayout moreButton;

    public RecyclerView goodsRecyclerView;
    public List goodsList;
    public HomeMultiAdapter goodsAdapter;

    /**
     * Set by setData and read by HomeMultiClickListener kind 0 when the more button is tapped;
     * null until setData runs.
     */
    public SelectionBean selection;

    public HomeWeekView(Context context) {
        super(context);
    }

    public HomeWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_week_goods;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        titleList = new ArrayList();
        titleAdapter = new HomeMultiAdapter(R.layout.re_week_titme,4,titleList);
        goodsList = new ArrayList();
        goodsAdapter = new HomeMultiAdapter(R.layout.item_activit_centent_1,3,goodsList);
        setVisibility(GONE);
    }

    @Override
    public final void iniView() {
        super.iniView();
        titleText = findViewById(R.id.tv_title);
        moreButton = findViewById(R.id.tv_btn_more);

        titleRecyclerView = findViewById(R.id.rc_Title);
        goodsRecyclerView = findViewById(R.id.rc_goods);

        goodsRecyclerView.setAdapter(goodsAdapter);
        // A one-row StaggeredGridLayoutManager with HORIZONTAL orientation lays the items out in a
        // single line that scrolls sideways.
        goodsRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        goodsRecyclerView.setNestedScrollingEnabled(false);

        titleRecyclerView.setAdapter(titleAdapter);
        titleRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        titleRecyclerView.setNestedScrollingEnabled(false);

        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        moreButton.setOnClickListener(new HomeMultiClickListener(this,0));
        titleAdapter.setOnItemClickListener(new HomeWeekTabClickListener(this));
        goodsAdapter.setOnItemClickListener(new HomeWeekGoodsClickListener(this));
    }

    public void setData(SelectionBean selection) {
        this.selection = selection;
        // selection.data must not be empty, because the first tab is read with get(0) and an empty
        // list throws IndexOutOfBoundsException.
        titleList = selection.data;
        titleText.setText(selection.name);
        ((SelectionItem)titleList.get(0)).isClick = true;
        goodsList = ((SelectionItem)titleList.get(0)).list;

        // Both fields are assigned before setNewData, so the click listeners, which read them,
        // index the same lists the adapters show.
        titleAdapter.setNewData(titleList);
        goodsAdapter.setNewData(goodsList);
        setVisibility(VISIBLE);
    }
    /**
     * Exposes the goods row; getReTop below returns the tab row.
     */
    public RecyclerView getRe() {
        return goodsRecyclerView;
    }

    public RecyclerView getReTop() {
        return titleRecyclerView;
    }
}
