/*
 * Close-click handler for a ZbRedPop: it fades out the popup's start layout and passes fadeOut a
 * PopHideListener, which hides the popup on its callback.
 */
package com.fendenix.yaohs.main.page_home.live.hv_play.pop;

import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;

import live.ViewAnimations;

public final class PopCloseClickListener extends NoDoubleClickListener {
	public final ZbRedPop redPop;

	public PopCloseClickListener(ZbRedPop redPop) {
		this.redPop = redPop;
	}

	@Override
	public final void onNoDoubleClick(View view) {
		//让第一个View消失，之后才隐藏自己
		ViewAnimations.fadeOut(redPop.startLayout, new PopHideListener(this));
	}
}
