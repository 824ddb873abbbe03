/*
 * A fade-out callback for PlayRedDismissClickListener. Whatever code or data it receives, it hides
 * the popup held by that click listener.
 */
package com.fendenix.yaohs.main.page_home.live.hv_play.pop;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class PlayRedDismissListener implements OnAppListener.OnViewChangeListener {

    public final PlayRedDismissClickListener clickListener;

    public PlayRedDismissListener(PlayRedDismissClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCallback(int what, Object... data) {
        clickListener.pop.hide();
    }

}
