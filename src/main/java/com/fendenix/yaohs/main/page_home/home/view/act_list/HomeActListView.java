/*
 * A vertical list of activity blocks on the home page that stays hidden until it receives data.
 * iniCreate builds the adapter over an empty list and hides the view. iniView then attaches that
 * adapter to the RecyclerView from the layout, so iniCreate must run first. setData hides the view
 * for an empty list, or shows it and hands the list to the adapter.
 */
package com.fendenix.yaohs.main.page_home.home.view.act_list;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.HomeXActTitle;

import java.util.ArrayList;
import java.util.List;

import adapter.MultiItemAdapter;

public class HomeActListView extends BaseXViewGroup {
    public RecyclerView recyclerView;
    public MultiItemAdapter adapter;

    public HomeActListView(Context context) {
        super(context);
    }

    public HomeActListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeActListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_actlist_view;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        List<HomeXActTitle> list = new ArrayList<>();
        adapter = new MultiItemAdapter(R.layout.view_home_actlist, 17, list);
        setVisibility(GONE);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.view_actlv_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off so the list moves with its scrolling parent instead of scrolling
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void setData(final List<HomeXActTitle> dataList) {
        // Empty input only hides the view; the adapter keeps whatever rows it had before.
        if (ListUtils.isEmpty(dataList)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            adapter.setNewData(dataList);
        }
    }
}
