/*
 * Forwards taps on a goods item's child views to the shared GoodsItemActions handler, passing the
 * owning fragment's context and null as the last argument.
 */
package com.fendenix.yaohs.main.page_home.home.more;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.tools.item_goods.GoodsItemActions;

/**
 * describe：商品子控件的点击事件监听
 */
public final class GoodsWordsClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Kept so the context can be read from the fragment each time a click arrives, rather than
     * stored once.
     */
    public final GoodsWordsFragment homeNavFragment;

    public GoodsWordsClickListener(final GoodsWordsFragment homeNavFragment) {
        this.homeNavFragment = homeNavFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsItemActions.onItemChildClick(homeNavFragment.getContext(), adapter, view, position, null);
    }
}
