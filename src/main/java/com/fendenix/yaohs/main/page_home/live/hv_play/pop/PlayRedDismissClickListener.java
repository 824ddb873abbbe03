/*
 * A debounced close action for a PlayRedPop. It fades out the start panel and hides the popup once
 * the fade reports back through PlayRedDismissListener.
 */
package com.fendenix.yaohs.main.page_home.live.hv_play.pop;

import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;
import live.ViewAnimations;

public final class PlayRedDismissClickListener extends NoDoubleClickListener {

    public final PlayRedPop pop;

    public PlayRedDismissClickListener(PlayRedPop pop) {
        this.pop = pop;
    }

    @Override
    public void onNoDoubleClick(View v) {
        ViewAnimations.fadeOut(pop.startLayout, new PlayRedDismissListener(this));
    }

}
