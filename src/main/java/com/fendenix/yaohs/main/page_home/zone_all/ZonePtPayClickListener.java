/*
 * Guards against double taps through NoDoubleClickListener and opens OrderMangerActivity with 0,
 * using the context of the fragment reached through the JoinGroupCallback's outer field.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import android.view.View;

import com.fendenix.yaohs.module.order.OrderMangerActivity;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class ZonePtPayClickListener extends NoDoubleClickListener {
    public final JoinGroupCallback callback;

    public ZonePtPayClickListener(JoinGroupCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        final JoinGroupCallback callback = this.callback;
        OrderMangerActivity.start(callback.outer.getContext(), 0);
    }
}
