package com.fendenix.yaohs.module.goods.fragment;

import android.app.Activity;
import android.content.Context;

import com.fendenix.yaohs.base.XXPopup;

/**
 * Posted by {@link GoodFragment} a little after the detail loads; state 1 means the goods is not
 * on sale (goodsStatus other than 1): it tells the user so and closes the detail screen on OK.
 */
public final class DelayedStateRunnable implements Runnable {
    public final GoodFragment fragment;
    /**
     * Only 1 leads to the popup; any other value makes run do nothing.
     */
    public final int state;
    public final Context context;

    public DelayedStateRunnable(GoodFragment fragment, int state, Context context) {
        this.fragment = fragment;
        this.state = state;
        this.context = context;
    }

    @Override
    public final void run() {
        // The fragment may have gone in the 300 ms since the post.
        if (state != 1 || !fragment.isAdded() || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        // OK finishes the same Activity the popup is shown in, which closes the detail screen.
        new XXPopup(context, "该商品已下架", v -> ((Activity) context).finish()).show();
    }
}
