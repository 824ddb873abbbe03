/*
 * Adapts the app's view-change callback to GoodFragment: any callback, whatever its type or
 * parameters, calls goodFragment.loadDetail.
 */
package com.fendenix.yaohs.module.goods.fragment;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class InstructionRefreshListener implements OnAppListener.OnViewChangeListener {
    public final GoodFragment goodFragment;

    public InstructionRefreshListener(GoodFragment goodFragment) {
        this.goodFragment = goodFragment;
    }

    @Override
    public final void onCallback(int type, Object... params) {
        goodFragment.loadDetail();
    }
}
