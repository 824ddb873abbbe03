/*
 * On click, opens an AddBankCardPop on the CashCardView's context with 1 as both its constructor
 * argument and its tabType, and registers a CashCardRefreshListener so any change callback from
 * the popup reloads that view's bank cards.
 */
package com.fendenix.yaohs.module.pay_new.view;

import android.view.View;

import com.fendenix.yaohs.module.pay_new.pop.AddBankCardPop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class AddBankCardClickListener extends NoDoubleClickListener {

    public final CashCardView cardView;

    public AddBankCardClickListener(CashCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        AddBankCardPop pop = new AddBankCardPop(cardView.getContext(), 1);
        pop.tabType = 1;
        pop.setOnViewChangeListener(new CashCardRefreshListener(AddBankCardClickListener.this));
        pop.show();
    }

}
