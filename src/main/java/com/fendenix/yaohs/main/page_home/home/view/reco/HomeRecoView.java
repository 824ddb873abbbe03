/*
 * Shows a vertical list of home section titles that does not scroll on its own. iniCreate builds a
 * HomeMultiAdapter over an empty list, and iniView attaches it to the RecyclerView and hides the
 * view. setData swaps in new titles and shows the view.
 */
package com.fendenix.yaohs.main.page_home.home.view.reco;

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

public class HomeRecoView extends BaseXViewGroup {

    public RecyclerView recyclerView;

    public HomeMultiAdapter adapter;


    public HomeRecoView(Context context) {
        super(context);
    }

    public HomeRecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRecoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_reco_list;
    }

    /**
     * Returns null until iniView has run.
     */
    public RecyclerView getRe() {
        return recyclerView;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        ArrayList<HomeDiyTitle> lists = new ArrayList<>();
        // Created here so iniView has an adapter to attach. The item layout and 23 are passed
        // through unchanged.
        adapter = new HomeMultiAdapter(R.layout.view_reco_item, 23, lists);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.view_reco_list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Turning off nested scrolling leaves scrolling to an enclosing scroll container, so the
        // list moves with the page.
        recyclerView.setNestedScrollingEnabled(false);
        setVisibility(GONE);
    }

    /**
     * A null or empty list hides the view and keeps the adapter's previous items. Otherwise
     * setNewData replaces them.
     */
    public void setData( List<HomeDiyTitle> list) {
        if (ListUtils.isEmpty(list)) {
            setVisibility(GONE);
            return;
        }
        adapter.setNewData(list);
        setVisibility(VISIBLE);
    }
}
