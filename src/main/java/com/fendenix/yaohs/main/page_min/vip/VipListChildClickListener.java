/*
 * Sends child-view clicks in the VIP list to the shared goods-item actions, together with the
 * activity and its list adapter.
 */
package com.fendenix.yaohs.main.page_min.vip;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.tools.item_goods.GoodsItemActions;

public final class VipListChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final VipListActivity activity;

    public VipListChildClickListener(VipListActivity listActivity) {
        activity = listActivity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the activity's own list adapter, not the adapter argument, and passes null as the
        // last argument.
        GoodsItemActions.onItemChildClick(activity,activity.listView.getAdapter(),view,position,null);
    }
}
