/*
 * Dismisses the prize popup when a row of its prize list is tapped; whichever row it is, the
 * result is the same.
 */
package com.fendenix.yaohs.main.page_home.live_2026.pop;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class PrizeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final LivePrizePop pop;

    public PrizeItemClickListener(LivePrizePop pop) {
        this.pop = pop;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int index = LivePrizePop.DEFAULT_INDEX;
        this.pop.dismiss();
    }
}
