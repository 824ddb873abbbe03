/*
 * Click handler for AddBankCardPop's tabs and close icon: index 0 selects tab type 1, index 1
 * selects type 2, and any other index dismisses the popup.
 */
package com.fendenix.yaohs.module.pay_new.pop;

import android.view.View;

public final class AddBankCardClickListener implements View.OnClickListener {
    public final int index;
    public final AddBankCardPop pop;

    public AddBankCardClickListener(AddBankCardPop pop, int index) {
        this.index = index;
        this.pop = pop;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case defaultIndex:
                pop.selectTab(1);
                break;
            case defaultIndex + 1:
                pop.selectTab(2);
                break;
            default:
                pop.dismiss();
                break;
        }
    }

    /**
     * Base for the case labels, which must be compile-time constants, giving cases 0 and 1.
     */
    private static final int defaultIndex = 0;
}
