/*
 * Switches the goods filter in HomeButFragment when a tab is tapped. Every tab is deselected, the
 * tapped one is selected, and its type becomes the fragment's type. The tab row is redrawn, the
 * loading view is shown and the empty view hidden. pageNumber is then reset to 0, so loadGoods
 * fetches page 1 and replaces the grid's rows; tapping the tab that is already selected reloads it
 * the same way.
 */
package com.fendenix.yaohs.main.page_home.home.view.but;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.home_bean.HomeButTitleInfo;

public final class HomeButTitleClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HomeButFragment fragment;

    public HomeButTitleClickListener(HomeButFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adp, View view, int position) {
        HomeButFragment fragment = this.fragment;

        for (int i = 0; i < fragment.titleList.size(); ++i) {
            ((HomeButTitleInfo) fragment.titleList.get(i)).isChack = false;
        }

        Object display = fragment.titleList.get(position);
        ((HomeButTitleInfo) display).isChack = true;
        fragment.type = ((HomeButTitleInfo) display).type;
        fragment.titleAdapter.notifyDataSetChanged();
        fragment.setVisibility(R.id.but_loading, View.VISIBLE);
        fragment.setVisibility(R.id.but_empty, View.GONE);
        fragment.pageNumber = 0;
        fragment.loadGoods();
    }

}
