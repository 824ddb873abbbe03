/*
 * Forwards child clicks in the new-person goods list to GoodsItemActions. It passes the activity's
 * own list adapter rather than the adapter it was given, and null as the last argument.
 */
package com.fendenix.yaohs.main.page_home.new_person;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.tools.item_goods.GoodsItemActions;

public final class NewPersClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final NewPersActivity activity;

    public NewPersClickListener(NewPersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        GoodsItemActions.onItemChildClick(activity,activity.persList.getAdapter(),view,position,null);
    }
}
