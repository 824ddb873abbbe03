/*
 * Confirms a card payment from the SMS-code popup. It checks the typed code and the token stored
 * on pop.payCode, locks the submit button into a loading state, and sends a PostPayBean built from
 * the popup's card and code data. CardPayCodeSendCallback holds this listener and uses it to reach
 * the popup, then either restores the button or hides the popup.
 */
package com.fendenix.yaohs.module.pay_new.pop;

import android.text.TextUtils;
import android.view.View;

import com.fendenix.yaohs.bean.pay_bean.PostPayBean;
import com.fendenix.yaohs.module.pay_new.PayHttpHelper;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

/**
 *  确认按钮的点击事件监听类
 */
public final class CardPayCodeConfirmListener extends NoDoubleClickListener
{


    /**
     * 持有者对象
     */
    public final CardPayCodePop pop;

    public CardPayCodeConfirmListener(CardPayCodePop pop){
        this.pop = pop;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        CardPayCodePop pop = this.pop;
        final String smscode = android.support.v4.media.session.UiHelpers.trimmedText(pop.codeInput);
        // An empty code or a missing thpinfo shows an inline error instead of a toast, and nothing
        // is sent.
        if (TextUtils.isEmpty(smscode)) {
            pop.errorTips.setText("请输入验证码");
            pop.errorTips.setVisibility(View.VISIBLE);
            return;
        }

        // thpinfo comes from the PayCodeCard that CardPayCodeInitCallback stores on pop.payCode
        // after a successful code request.
        if (TextUtils.isEmpty(pop.payCode.thpinfo)) {
            pop.errorTips.setText("请获取验证码");
            pop.errorTips.setVisibility(View.VISIBLE);
            return;
        }

        // Clearing the text, disabling clicks and showing the bar block a second submit; the send
        // callback undoes this on codes 101 and 102.
        pop.submitButton.setText("");
        pop.submitButton.setClickable(false);
        pop.loadingBar.setVisibility(View.VISIBLE);
        PostPayBean bean = new PostPayBean();
        // The numeric card id is turned into a string for the request bean.
        bean.bank_id = String.valueOf(pop.cardBean.id);
        bean.orderNumber = pop.cardBean.orderNumber;
        bean.unique_id = pop.payCode.unique_id;
        bean.thpinfo = pop.payCode.thpinfo;
        bean.smscode = smscode;


        PayHttpHelper.confirmBankPay(bean, new CardPayCodeSendCallback(this));
    }
}
