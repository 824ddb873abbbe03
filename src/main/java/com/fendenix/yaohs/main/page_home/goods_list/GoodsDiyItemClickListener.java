/*
 * Forwards taps on item children in the custom goods list to GoodsItemActions.onItemChildClick,
 * using the activity's adapter. It passes null where GoodsItemClickListener passes a
 * CartRefreshListener.
 */
package com.fendenix.yaohs.main.page_home.goods_list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.tools.item_goods.GoodsItemActions;

public final class GoodsDiyItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final GoodsDiyListActivity activity;
    public GoodsDiyItemClickListener(GoodsDiyListActivity activity) { this.activity = activity; }
    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        GoodsItemActions.onItemChildClick(activity, activity.listView.getAdapter(), view, i, null);
    }
}
