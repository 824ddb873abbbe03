package com.fendenix.yaohs.module.pay_new.view;

import com.fendenix.yaohs.bean.pay_bean.PayCardBean;

/**
 * Told by {@link CashCardView} which bank card is chosen (the first card once the list loads,
 * or the one the user taps).
 */
public interface PayCardCallback {
    void SelectCard(PayCardBean card);
}
