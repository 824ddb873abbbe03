/*
 * Forwards child-view clicks in the goods list of NCateRightFragment to GoodsItemActions. It
 * passes the list view's own adapter and the position rather than the adapter argument, and null
 * as the last argument.
 */
package com.fendenix.yaohs.main.page_cate.new_cate;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.tools.item_goods.GoodsItemActions;

public final class NCateItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final NCateRightFragment fragment;

    public NCateItemChildClickListener(NCateRightFragment nCateRightFragment) {
        this.fragment = nCateRightFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        GoodsItemActions.onItemChildClick(this.fragment.getContext(), this.fragment.rightListView.getAdapter(), view, i, null);
    }
}
