/*
 * When a row is tapped, marks that row's entry as the adapter's selected value and redraws the
 * list. It then reports action 12122 with the item and its position, and hides the popup.
 */
package com.fendenix.yaohs.module.order.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ButListPopItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final ButListPop popup;

    public ButListPopItemClickListener(ButListPop popup) {
        this.popup = popup;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items must be Strings here; any other element type throws ClassCastException.
        popup.adapter.selectedValue = (String) popup.items.get(position);
        popup.adapter.notifyDataSetChanged();
        popup.getListener().onCallback(12122, popup.items.get(position), position);
        popup.hide();
    }
}
