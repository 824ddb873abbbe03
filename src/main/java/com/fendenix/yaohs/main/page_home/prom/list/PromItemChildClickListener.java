/*
 * Passes child-view clicks in a promotion goods list to GoodsItemActions, using the fragment's
 * context and its list's adapter.
 */
package com.fendenix.yaohs.main.page_home.prom.list;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.tools.item_goods.GoodsItemActions;

 //子条目监听
public final class PromItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public PromListFragment fragment;

    public PromItemChildClickListener(PromListFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // getContext() returns null once the fragment is detached, and that null is passed on as
        // is.
        Context context = this.fragment.getContext();
        BaseQuickAdapter goodsAdapter = this.fragment.goodsListView.getAdapter();
        GoodsItemActions.onItemChildClick(context, goodsAdapter, view, position, null);
    }
}
