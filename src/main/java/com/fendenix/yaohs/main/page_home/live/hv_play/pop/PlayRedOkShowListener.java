/*
 * A fade-out callback that switches a PlayRedPop to its win panel. It hides the start and no-win
 * layouts, makes the win layout visible and fades it in, ignoring the callback arguments.
 */
package com.fendenix.yaohs.main.page_home.live.hv_play.pop;

import android.view.View;

import com.fendenix.yaohs.base.listener.OnAppListener;
import live.ViewAnimations;

public final class PlayRedOkShowListener implements OnAppListener.OnViewChangeListener {

    public final PlayRedPop pop;

    public PlayRedOkShowListener(PlayRedPop pop) {
        this.pop = pop;
    }

    @Override
    public void onCallback(int what, Object... data) {
        pop.noLayout.setVisibility(View.GONE);
        pop.startLayout.setVisibility(View.GONE);
        pop.okLayout.setVisibility(View.VISIBLE);
        ViewAnimations.fadeIn(pop.okLayout);
    }

}
