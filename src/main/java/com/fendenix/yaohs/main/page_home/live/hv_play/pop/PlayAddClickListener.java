/*
 * Steps the purchase quantity of a PlayAddPop down or up. It parses the current input, asks
 * KeyboardUtils for the next value for the pop's goods, writes the formatted result back and moves
 * the cursor to the end.
 */
package com.fendenix.yaohs.main.page_home.live.hv_play.pop;

import android.view.View;

import com.fendenix.yaohs.tools.CommonUtils;
import keyboard.KeyboardUtils;
import calc.CalcResult;

public final class PlayAddClickListener implements View.OnClickListener {

    public final PlayAddPop pop;
    /**
     * 0 means decrease; any other value, such as the 1 that PlayAddPop passes, means increase.
     */
    public final int action;

    public PlayAddClickListener(PlayAddPop pop, int action){
        this.action = action;
        this.pop = pop;
    }

    @Override
    public void onClick(View view) {
        final PlayAddPop pop = this.pop;

        switch (action) {
            case 0: {
                double d;

                try {
                    d = Double.parseDouble(pop.numberInput.getText().toString());
                } catch (Exception ignore) {
                    d = 0;
                }

                CalcResult result = KeyboardUtils.decreaseNumber(pop.goods, d);
                pop.numberInput.setText(CommonUtils.formatDouble(result.value));
                // Keeps the cursor after the rewritten number so further typing appends to it.
                android.support.v4.media.session.UiHelpers.moveCursorToEnd(pop.numberInput);
                break;
            }
            default: {
                double d;

                try {
                    d = Double.parseDouble(pop.numberInput.getText().toString());
                } catch (Exception ignore) {
                    d = 0;
                }

                CalcResult result = KeyboardUtils.increaseNumber(pop.goods, d);
                pop.numberInput.setText(CommonUtils.formatDouble(result.value));
                android.support.v4.media.session.UiHelpers.moveCursorToEnd(pop.numberInput);
                break;
            }
        }
    }

}
