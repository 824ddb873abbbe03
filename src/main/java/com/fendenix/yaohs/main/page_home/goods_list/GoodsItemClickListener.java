/*
 * Forwards taps on item children in the main goods list to GoodsItemActions.onItemChildClick,
 * using the activity's adapter. It also passes a CartRefreshListener built on this listener, which
 * reloads the activity's cart view when called back.
 */
package com.fendenix.yaohs.main.page_home.goods_list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.tools.item_goods.GoodsItemActions;

public final class GoodsItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final GoodsListActivity activity;
    public GoodsItemClickListener(GoodsListActivity activity) { this.activity = activity; }
    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        GoodsItemActions.onItemChildClick(activity, activity.listView.getAdapter(), view, i, new CartRefreshListener(this));
    }
}
