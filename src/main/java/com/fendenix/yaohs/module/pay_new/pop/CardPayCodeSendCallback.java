/*
 * Handles the confirm-pay response for CardPayCodeConfirmListener and reaches the popup through
 * that listener's pop field. Code 100 notifies the popup's listener, clears the error and hides
 * the popup. Codes 101 and 102 undo the loading state set on submit, and 101 also shows ds[0] as
 * the error.
 */
package com.fendenix.yaohs.module.pay_new.pop;

import android.view.View;

import com.fendenix.yaohs.base.listener.OnAppListener;

/**
 *  确认支付请求的回调类
 */
public final class CardPayCodeSendCallback implements OnAppListener.OnHttpListener
{


    public final CardPayCodeConfirmListener owner;

    public CardPayCodeSendCallback(CardPayCodeConfirmListener owner){
        this.owner = owner;
    }


    /**
     * 确认支付结果的处理
     * @param code
     * @param ds
     */
    @Override
    public final void onCallback(int code, Object... ds)
    {
        CardPayCodeConfirmListener confirm = owner;
        switch (code)
        {
            case 100:
                {
                    // The popup's own listener is told of success, with code 100, before the popup
                    // is hidden.
                    confirm.pop.getListener().onCallback(100);
        final CardPayCodePop pop = confirm.pop;
        pop.errorTips.setVisibility(View.GONE);
        pop.hide();
                    return;
                }
            case 101:
                {
                    final CardPayCodePop pop = confirm.pop;
        // Restores the button text and clickability that were taken away on submit, so the user
        // can retry.
        pop.submitButton.setText("确认支付");
        pop.submitButton.setClickable(true);
        pop.loadingBar.setVisibility(View.GONE);
        String err = String.valueOf(ds[0]);
        CardPayCodePop pop2 = confirm.pop;
        pop2.errorTips.setText(err);
        pop2.errorTips.setVisibility(View.VISIBLE);
                    return;
                }
            // 102 only restores the button and shows no message.
            case 102:
                {
                    final CardPayCodePop pop = confirm.pop;
        pop.submitButton.setText("确认支付");
        pop.submitButton.setClickable(true);
        pop.loadingBar.setVisibility(View.GONE);
                    return;
                }
            // Any other code leaves the button disabled and the loading bar showing.
            default:
        }

    }

}
