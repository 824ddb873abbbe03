package com.fendenix.yaohs.main.page_home.velrono_list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.tools.item_goods.GoodsItemActions;

/**
 * Routes item button taps on the rebate area list to the shared goods item actions.
 */
public final class VelronoItemChildClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {

    public final VelronoListActivity activity;

    public VelronoItemChildClickListener(VelronoListActivity a) {
        activity = a;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

        // Uses the activity's velronoListView adapter and passes null for the last option, the same
        // as the search list.
        GoodsItemActions.onItemChildClick(activity, activity.velronoListView.getAdapter(), view, i, null);
    }

}
