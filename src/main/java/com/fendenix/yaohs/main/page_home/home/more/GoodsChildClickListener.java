/*
 * Forwards child clicks in a HomeNavFragment's list to GoodsItemActions.onItemChildClick. It
 * passes the fragment's context, the adapter currently set on its listView, the clicked view and
 * the position, with null as the last argument.
 */
package com.fendenix.yaohs.main.page_home.home.more;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.tools.item_goods.GoodsItemActions;

public class GoodsChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    private final HomeNavFragment listView;

    public GoodsChildClickListener(HomeNavFragment listView) {

        this.listView = listView;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsItemActions.onItemChildClick(listView.getContext(), listView.listView.getAdapter(), view, position,null);
    }
}
