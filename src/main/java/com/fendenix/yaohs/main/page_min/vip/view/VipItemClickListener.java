/*
 * Receives item clicks from the special view's grid adapter; onItemClick has an empty body.
 */
package com.fendenix.yaohs.main.page_min.vip.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class VipItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
