/*
 * Child-click handler set on the recommendation adapter; it receives the layout and add-button
 * clicks and does nothing with them.
 */
package com.fendenix.yaohs.main.page_home.home.flgmt;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ButNewFragmentItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // 点击子控件时不做处理
    }
}
