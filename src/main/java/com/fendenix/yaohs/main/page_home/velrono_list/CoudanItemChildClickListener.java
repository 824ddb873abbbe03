/*
 * Forwards clicks on child views inside the list rows of VelronoCoudanListActivity to the shared
 * GoodsItemActions handler.
 */
package com.fendenix.yaohs.main.page_home.velrono_list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.tools.item_goods.GoodsItemActions;

public final class CoudanItemChildClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {

    public final VelronoCoudanListActivity activity;

    public CoudanItemChildClickListener(VelronoCoudanListActivity a) {
        activity = a;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

        // Takes the adapter from the activity's listView instead of the baseQuickAdapter argument,
        // and passes null as the last argument.
        GoodsItemActions.onItemChildClick(activity, activity.listView.getAdapter(), view, i, null);
    }

}
