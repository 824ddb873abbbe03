/*
 * Key handler shared by two targets, with action choosing the target's type. Action 0 sends Enter
 * in the recharge amount field to KeyEventHandler. Any other action treats the target as a
 * BackPressHandler and closes it on Back.
 */
package com.fendenix.yaohs.main.page_min.recharge;

import android.view.KeyEvent;
import android.view.View;

import com.fendenix.yaohs.tools.KeyEventHandler;

import popup.BackPressHandler;
import popup.BackPressState;

public final class RechargeKeyListener implements View.OnKeyListener {
    public final int action;
    /**
     * Typed Object because it is a RechargeActivity for action 0 and a BackPressHandler, also cast
     * to BackPressState, for any other action.
     */
    public final Object target;

    public RechargeKeyListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (action) {
            case 0: {
                // The Enter key goes to handleEnterKey once per press; returning false lets the key
                // still reach the field.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    KeyEventHandler.handleEnterKey((RechargeActivity) target);
                }
                return false;
            }

            default: {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    BackPressHandler handler = (BackPressHandler) target;
                    // only handle back while shown outside of dialog mode
                    if (!((BackPressState) handler).options.dialog && (handler.rootView.getParent() != null || handler.showing)) {
                        handler.dismiss();
                        return true;
                    }
                }
                return false;
            }
        }
    }
}
