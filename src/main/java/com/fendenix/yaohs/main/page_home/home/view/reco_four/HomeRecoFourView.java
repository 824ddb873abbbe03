/*
 * Shows a vertical recommendation list in a RecyclerView backed by a HomeMultiAdapter that uses
 * the view_reco_item_four row layout. The adapter is created empty in iniCreate, attached in
 * iniView and filled by setData. The view starts hidden and appears only once setData receives a
 * non-empty list.
 */
package com.fendenix.yaohs.main.page_home.home.view.reco_four;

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

public class HomeRecoFourView extends BaseXViewGroup {

    public RecyclerView recyclerView;
    public HomeMultiAdapter adapter;

    public HomeRecoFourView(Context context) {
        super(context);
    }

    public HomeRecoFourView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRecoFourView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RecyclerView getRe(){
        return recyclerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_reco_list;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // The adapter starts with an empty list, and iniView attaches this same instance, so
        // iniView relies on iniCreate having run first.
        adapter = new HomeMultiAdapter(R.layout.view_reco_item_four, 24, new ArrayList<>());
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.view_reco_list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Turning off nested scrolling lets the list move with a scrolling parent instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        setVisibility(GONE);
    }

    public void setData(List<HomeDiyTitle> list) {
        // An empty list hides the view but keeps the adapter's earlier rows; only a non-empty list
        // replaces them and makes the view visible.
        if(ListUtils.isEmpty(list)){
            setVisibility(GONE);
            return;
        }
        adapter.setNewData(list);
        setVisibility(VISIBLE);
    }
}
