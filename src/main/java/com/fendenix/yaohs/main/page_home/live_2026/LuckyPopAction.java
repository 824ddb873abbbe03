package com.fendenix.yaohs.main.page_home.live_2026;

import android.content.Context;

import com.fendenix.yaohs.bean.live_bean.PostPrize;
import com.fendenix.yaohs.main.page_home.live_2026.view.Marker;
import com.gardevan.live.bean.LivePrize;

/**
 * The red-rain badge's listener (type 2 prize): opens the lucky pop for the prize. LiveDhbyView
 * only keeps it (its Marker type has no method left to call).
 */
public final class LuckyPopAction implements Marker {
    public final Context context;
    public final LivePrize bean;
    public final PostPrize prize;

    public LuckyPopAction(Context context, LivePrize bean, PostPrize prize) {
        this.context = context;
        this.bean = bean;
        this.prize = prize;
    }

    /**
     * Each call shows the pop again, using the context, bean and prize fixed at construction.
     */
    public void onAction() {
        Live06Class.showLuckyPop(context, bean, prize);
    }
}
