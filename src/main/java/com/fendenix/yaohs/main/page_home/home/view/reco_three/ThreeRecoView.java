/*
 * Shows a vertical recommendation list using the view_appar_reco_list layout, with rows drawn by a
 * HomeMultiAdapter that uses view_appar_reco_item. iniCreate builds the empty adapter, iniView
 * attaches it and hides the view, and setData shows the view only when it has rows to put in it.
 */
package com.fendenix.yaohs.main.page_home.home.view.reco_three;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.HomeMultiAdapter;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.HomeDiyTitle;

import java.util.ArrayList;
import java.util.List;

public class ThreeRecoView extends BaseXViewGroup {

    public RecyclerView recyclerView;
    public HomeMultiAdapter adapter;

    public ThreeRecoView(Context context) {
        super(context);
    }

    public ThreeRecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThreeRecoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RecyclerView getRe() {
        return recyclerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_appar_reco_list;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // iniView attaches this adapter to the list, so the adapter must already exist when
        // iniView runs.
        adapter = new HomeMultiAdapter(R.layout.view_appar_reco_item, 25, new ArrayList<>());
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.view_reco_list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, the list scrolls together with its scrolling parent rather
        // than by itself.
        recyclerView.setNestedScrollingEnabled(false);
        setVisibility(GONE);
    }

    public void setData(List<HomeDiyTitle> list) {
        // An empty list only hides the view, and rows from an earlier call stay in the adapter.
        if (ListUtils.isEmpty(list)) {
            setVisibility(GONE);
            return;
        }
        adapter.setNewData(list);
        setVisibility(VISIBLE);
    }
}
