/*
 * Turns an OnViewChangeListener callback into a bank card reload: whatever type or arguments
 * arrive, it goes through the stored AddBankCardClickListener to its CashCardView and calls
 * loadBankCards(true).
 */
package com.fendenix.yaohs.module.pay_new.view;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class CashCardRefreshListener implements OnAppListener.OnViewChangeListener {

    public final AddBankCardClickListener cardView;

    public CashCardRefreshListener(AddBankCardClickListener cardView) {
        this.cardView = cardView;
    }

    @Override
    public final void onCallback(int type, Object... args) {
        this.cardView.cardView.loadBankCards(true);
    }

}
