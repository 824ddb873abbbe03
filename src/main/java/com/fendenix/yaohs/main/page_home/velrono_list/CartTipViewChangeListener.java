/*
 * Turns change events from VelronoCoudanListView into a cart tip request; RebateTipCallback
 * handles the reply and updates the activity's tip bar.
 */
package com.fendenix.yaohs.main.page_home.velrono_list;

import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.base.listener.OnAppListener;

public final class CartTipViewChangeListener  implements OnAppListener.OnViewChangeListener {

    public final VelronoCoudanListActivity activity;
    public CartTipViewChangeListener(VelronoCoudanListActivity a) {
        activity = a;
    }

    @Override
    public final void onCallback(int state, Object... data) {
        // State and data are ignored, so each callback sends a new request.
        PublicHttp.getInstance().getCartTip(2, new RebateTipCallback(this));
    }
}
