package com.fendenix.yaohs.main.page_cart.cart_view;

import android.view.View;

import live.LiveManager;

/**
 * Click listener that carries only a kind number, no target. Kind 4 (the live float window's
 * close button) closes the float window and releases its player; every other kind is a button
 * with no action of its own (the popups it sits on close themselves).
 */
public final class IntClickListener implements View.OnClickListener {
    public final int kind;

    public IntClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4:
                // Kind 4 removes the float window first, then releases the player.
                LiveManager.getInstance().removeFloatView();
                LiveManager.getInstance().release();
                break;
            // Other kinds only receive the click.
            default:
                break;
        }
    }
}
