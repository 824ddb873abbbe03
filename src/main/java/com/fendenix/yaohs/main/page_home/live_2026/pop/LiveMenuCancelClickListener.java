/*
 * On a click that passes NoDoubleClickListener's filter, dismisses the menu popup first and then
 * reports code 101 to its callback, so the callback runs after the popup is closed.
 */
package com.fendenix.yaohs.main.page_home.live_2026.pop;

import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class LiveMenuCancelClickListener extends NoDoubleClickListener {
    public final LiveMenuPop menuPop;

    public LiveMenuCancelClickListener(LiveMenuPop pop) {
        this.menuPop = pop;
    }

    @Override // com.fendenix.yaohs.tools.NoDoubleClickListener
    public final void onNoDoubleClick(View view) {
        LiveMenuPop pop = this.menuPop;
        pop.dismiss();
        pop.callback.onCallback(101);
    }
}
