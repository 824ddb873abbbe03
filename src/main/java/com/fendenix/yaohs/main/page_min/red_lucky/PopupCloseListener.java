/*
 * Whatever code the popup reports, reloads the user's awards for the activity reached through the
 * owning PrizeDrawCallback, which shows them in a popup.
 */
package com.fendenix.yaohs.main.page_min.red_lucky;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class PopupCloseListener implements OnAppListener.OnViewChangeListener {
    public final PrizeDrawCallback owner;

    public PopupCloseListener(PrizeDrawCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onCallback(int code, Object... objArr) {
        RedLuckyActivity.loadMyAwards(this.owner.activity);
    }
}
