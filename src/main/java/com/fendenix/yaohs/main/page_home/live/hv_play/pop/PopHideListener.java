/*
 * Callback that hides the ZbRedPop reached through its parent click listener, whatever flag or
 * data it is called with.
 */
package com.fendenix.yaohs.main.page_home.live.hv_play.pop;

import com.fendenix.yaohs.base.listener.OnAppListener;

/**
 * 动画完成后隐藏弹窗
 */
public final class PopHideListener implements OnAppListener.OnViewChangeListener {

	public final PopCloseClickListener parent;

	public PopHideListener(PopCloseClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onCallback(int flag, Object... data) {
		parent.redPop.hide();
	}
}
