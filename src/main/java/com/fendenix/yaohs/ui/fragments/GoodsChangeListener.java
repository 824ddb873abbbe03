/*
 * Forwards a change event from a goods item view to the owning fragment. Only code 101 calls
 * onItemChanged, passing the item the holder was last bound to; other codes and all extra
 * arguments are ignored.
 */
package com.fendenix.yaohs.ui.fragments;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class GoodsChangeListener implements OnAppListener.OnViewChangeListener {
    public final PlaceGoodsHolder holder;

    public GoodsChangeListener(PlaceGoodsHolder placeGoodsHolder) {
        holder = placeGoodsHolder;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        if (i == 101) {
            PlaceGoodsHolder placeGoodsHolder = holder;
            placeGoodsHolder.owner.onItemChanged(placeGoodsHolder.item);
        }
    }
}
