/*
 * Click handler for the prize popup's no-prize view, its two clear areas and its close button,
 * which initListener tells apart with action codes 0 to 3. Each branch, including the default for
 * any other code, does the same thing and dismisses the popup. A new code therefore needs its own
 * branch only if it should act differently.
 */
package com.fendenix.yaohs.main.page_home.live_2026.pop;

import android.view.View;

public final class PrizePopClickListener implements View.OnClickListener {
    public final int action;
    public final LivePrizePop pop;

    public PrizePopClickListener(LivePrizePop pop, int i) {
        this.action = i;
        this.pop = pop;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LivePrizePop livePrizePop = this.pop;
        switch (this.action) {
            case 0: {
                int i = LivePrizePop.DEFAULT_INDEX;
                livePrizePop.dismiss();
                return;
            }
            case 1: {
                int i = LivePrizePop.DEFAULT_INDEX;
                livePrizePop.dismiss();
                return;
            }
            case 2: {
                int i = LivePrizePop.DEFAULT_INDEX;
                livePrizePop.dismiss();
                return;
            }
            default: {
                int i = LivePrizePop.DEFAULT_INDEX;
                livePrizePop.dismiss();
                return;
            }
        }
    }
}
