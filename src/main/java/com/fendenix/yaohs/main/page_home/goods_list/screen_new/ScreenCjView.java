/*
 * Manufacturer section of the new filter popup: a vertical list of name tags drawn by TagAdapter
 * in mode 0, plus an expand button that appears only when there are more than 10 entries. Taps on
 * the expand button and on items are passed to listener objects with codes 3 and 14, which do the
 * actual handling. iniView must have run before setData, since setData uses adapter and
 * expandView.
 */
package com.fendenix.yaohs.main.page_home.goods_list.screen_new;

import app.listener.MultiListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.main.page_home.goods_list.screen.base.DispatchClickListener;

import java.util.ArrayList;
import java.util.List;

// 厂家
public class ScreenCjView extends BaseXViewGroup {

    public RecyclerView cjList;

    public TagAdapter adapter;

    public TextView expandView;


    // 是否已展开
    public boolean expanded = false;

    public GoodsWords words;

    // 数据
    public ArrayList items;

    public ScreenCjView(Context context) {
        super(context);
    }

    /**
     * The incoming list is copied, so later changes to the caller's list do not reach the adapter,
     * and null becomes an empty list. adapter.words is set at once, so rows bound later color
     * themselves against these criteria.
     */
    public final void setData(List list, GoodsWords words) {
        this.words = words;
        adapter.words = words;

        items = list != null ? new ArrayList(list) : new ArrayList();

        // 超过10个时显示展开按钮
        boolean needCollapse = items.size() > 10;
        expandView.setVisibility(needCollapse ? View.VISIBLE : View.GONE);

        // Handing the list to the adapter is deferred to the view's message queue, so it happens
        // after the current work on the UI thread finishes.
        post(() -> adapter.setNewData(items));
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // Gives items an empty list so it is non-null before the first setData.
        items = new ArrayList();
    }

    public ScreenCjView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScreenCjView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_screen_cj;
    }

    @Override
    public final void iniView() {
        cjList = findViewById(R.id.rv_cj);
        expandView = findViewById(R.id.tv_expand);

        cjList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Mode 0 makes TagAdapter color rows by words.manufacturer; the null data list starts the
        // adapter empty.
        adapter = new TagAdapter(R.layout.item_screen_new_cj, 0, null);
        cjList.setAdapter(adapter);

        // 展开事件
        expandView.setOnClickListener(new DispatchClickListener(this, 3));

        // 点击item
        adapter.setOnItemClickListener(new MultiListener(this, 14));
    }
}
