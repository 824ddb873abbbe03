/*
 * Follows the same flow as the cancel listener but reports code 100: the menu popup is dismissed,
 * then its callback receives 100, with repeated clicks filtered by NoDoubleClickListener.
 */
package com.fendenix.yaohs.main.page_home.live_2026.pop;

import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class LiveMenuConfirmClickListener extends NoDoubleClickListener {
    public final LiveMenuPop menuPop;

    public LiveMenuConfirmClickListener(LiveMenuPop pop) {
        this.menuPop = pop;
    }

    @Override // com.fendenix.yaohs.tools.NoDoubleClickListener
    public final void onNoDoubleClick(View view) {
        LiveMenuPop pop = this.menuPop;
        pop.dismiss();
        pop.callback.onCallback(100);
    }
}
