/*
 * Forwards any view-change callback to the listener of the owner's shop layout, always with mode
 * 100 and no arguments, ignoring the mode and objects it received.
 */
package com.fendenix.yaohs.module.goods.view;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class ListenerForwardCallback implements OnAppListener.OnViewChangeListener {
    public final GoodsDelshopClickListener owner;

    public ListenerForwardCallback(GoodsDelshopClickListener delshopClickListener) {
        owner = delshopClickListener;
    }
    @Override
    public void onCallback(int mode, Object... objs) {
        owner.shopLayout.getListener().onCallback(100);
    }
}
