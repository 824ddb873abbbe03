/*
 * Forwards taps on the shipment entries to ExpressActivity.selectItem, using the tapped adapter
 * position as the shipment index, so a tap and the first load share one selection path.
 */
package com.fendenix.yaohs.module.order.express;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ExpressItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ExpressActivity activity;

    public ExpressItemClickListener(ExpressActivity expressActivity) {
        super();
        this.activity = expressActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ExpressActivity.selectItem(activity,position);
    }
}
