/*
 * Forwards each child-view tap in an activity's goods rows to GoodsItemActions.onItemChildClick,
 * passing along the adapter, view, position and this activity.
 */
package com.fendenix.yaohs.main.page_home.full_list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.tools.item_goods.GoodsItemActions;

/**
 * Passes item-button taps on an activity's goods to the shared goods item actions.
 */
public final class FullDelItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final FullDelActivity activity;

    public FullDelItemClickListener(FullDelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The last argument is always null here, so the shared handler gets nothing extra from
        // this screen.
        GoodsItemActions.onItemChildClick(activity, adapter, view, position, null);
    }
}
