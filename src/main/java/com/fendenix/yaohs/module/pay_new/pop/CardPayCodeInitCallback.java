/*
 * Receives the result of an SMS-code request for CardPayCodePop. Code 100 stores the returned
 * PayCodeCard on the popup, starts its countdown and hides any error. Code 101 shows ds[0] as an
 * inline error, and all other codes are ignored.
 */
package com.fendenix.yaohs.module.pay_new.pop;

import android.view.View;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.pay_bean.PayCodeCard;
import com.fendenix.yaohs.main.page_afront.CountDownHelper;

/** 
 *  获取验证码的请求回调类
 */
public final class CardPayCodeInitCallback implements OnAppListener.OnHttpListener
{


    /**
     * 持有的对象
     */
    public final CardPayCodePop pop;

    public CardPayCodeInitCallback(CardPayCodePop pop){
        this.pop = pop;
    }

    /**
     * 数据返回后的结果处理
     * @param code
     * @param ds
     */
    @Override
    public final void onCallback(int code, Object... ds)
    {
        final CardPayCodePop pop = this.pop;
        switch (code)
        {
            case 100:
                {
                    // This payCode supplies the unique_id and thpinfo that
                    // CardPayCodeConfirmListener later puts into the confirm request.
                    pop.payCode = (PayCodeCard) ds[0];
        // The countdown helper is created once per popup and restarted on each later success.
        if (pop.countDown == null)
        {
            pop.countDown = new CountDownHelper(pop, 0x7);
        }
        pop.countDown.start();
        pop.errorTips.setVisibility(View.GONE);
                    return;
                }
            case 101:
                {
                    // String.valueOf turns a null message into the text "null" instead of
                    // throwing.
                    String err = String.valueOf(ds[0]);
        pop.errorTips.setText(err);
        pop.errorTips.setVisibility(View.VISIBLE);
                    return;
                }
            default:
                return;
        }
    }
}
