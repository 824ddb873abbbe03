/*
 * Makes tab clicks in HomeButGoodsListView single-select. It clears isChack on every tab, sets it
 * on the clicked one and copies that tab's type into the view. It then reports the tab to the
 * view's listener with code 100 and redraws the tab row. Unlike HomeButTitleClickListener, it
 * requests no goods itself and leaves loading to whoever receives the callback.
 */
package com.fendenix.yaohs.main.page_home.home.view.but;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.home_bean.HomeButTitleInfo;

public final class HomeButGoodsTitleClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HomeButGoodsListView listView;

    public HomeButGoodsTitleClickListener(HomeButGoodsListView listView) {
        this.listView = listView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adp, View v, int position) {
        HomeButGoodsListView listView = this.listView;

        for (int i = 0; i < listView.titleList.size(); ++i) {
            ((HomeButTitleInfo) listView.titleList.get(i)).isChack = false;
        }

        Object display = listView.titleList.get(position);
        ((HomeButTitleInfo) display).isChack = true;
        listView.type = ((HomeButTitleInfo) display).type;
        listView.getListener().onCallback(100, display);
        listView.titleAdapter.notifyDataSetChanged();
    }

}
