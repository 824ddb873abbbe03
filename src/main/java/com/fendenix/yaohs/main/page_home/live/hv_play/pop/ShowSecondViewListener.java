/*
 * Callback that switches a ZbRedPop to its ok layout, ignoring flag and data. Both other layouts
 * are set GONE first, so only okLayout is visible when its fade-in starts.
 */
package com.fendenix.yaohs.main.page_home.live.hv_play.pop;

import android.view.View;

import com.fendenix.yaohs.base.listener.OnAppListener;

import live.ViewAnimations;

public final class ShowSecondViewListener implements OnAppListener.OnViewChangeListener {
	public final ZbRedPop redPop;
	public ShowSecondViewListener(ZbRedPop redPop) {
		this.redPop = redPop;
	}
	@Override
	public final void onCallback(int flag, Object... data) {
		redPop.noLayout.setVisibility(View.GONE);
		redPop.startLayout.setVisibility(View.GONE);
		redPop.okLayout.setVisibility(View.VISIBLE);
		ViewAnimations.fadeIn(redPop.okLayout);
	}
}
