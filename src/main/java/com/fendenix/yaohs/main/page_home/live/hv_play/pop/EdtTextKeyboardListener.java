/*
 * Reacts to soft-keyboard changes for an EdtTextPop. When the keyboard closes the popup is hidden;
 * while the keyboard is shown the popup is realigned to it.
 */
package com.fendenix.yaohs.main.page_home.live.hv_play.pop;

import android.graphics.Rect;

import keyboard.KeyboardChangeListener;

public final class EdtTextKeyboardListener implements KeyboardChangeListener {

    public final EdtTextPop pop;

    public EdtTextKeyboardListener(EdtTextPop pop) {
        this.pop = pop;
    }

    @Override
    public void onKeyboardChange(Rect keyboardBounds, boolean isVisible) {
        final EdtTextPop pop = this.pop;

        if (!isVisible){
            pop.hide();
        }else{
            pop.updateKeyboardAlign();
        }
    }

}
