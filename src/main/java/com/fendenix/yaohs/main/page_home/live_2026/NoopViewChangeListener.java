/*
 * A view-change listener whose callback ignores its code and arguments and does nothing at all.
 */
package com.fendenix.yaohs.main.page_home.live_2026;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class NoopViewChangeListener implements OnAppListener.OnViewChangeListener {

    @Override
    public final void onCallback(int p1, Object... p2) {

    }
}
