/*
 * Child-click callback for a GoodsTuijView list: each click on a child view of a row goes to
 * GoodsItemActions.onItemChildClick with the position.
 */
package com.fendenix.yaohs.tools.item_goods;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class GoodsTuijItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final GoodsTuijView tuijView;

    public GoodsTuijItemClickListener(GoodsTuijView tuijView) {
        this.tuijView = tuijView;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsTuijView view2 = this.tuijView;
        // Uses the GoodsTuijView's own context and adapter instead of the adapter argument of the
        // callback, and passes null as the last argument.
        GoodsItemActions.onItemChildClick(view2.getContext(), view2.getAdapter(), view, position, null);
    }
}
