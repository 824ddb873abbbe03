/*
 * Popup that asks for the SMS code of a bank-card payment. The PayCardBean must arrive as the
 * first creation argument, because initView at once calls sendPayRequest, which reads its id and
 * order number and starts the pay request through PayHttpHelper with CardPayCodeInitCallback. The
 * code button goes to PopClickListener and the submit button to CardPayCodeConfirmListener.
 * Dismissing the popup cancels any running countdown.
 */
package com.fendenix.yaohs.module.pay_new.pop;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.bean.pay_bean.PayCardBean;
import com.fendenix.yaohs.bean.pay_bean.PayCodeCard;
import com.fendenix.yaohs.bean.pay_bean.PostPayBean;
import com.fendenix.yaohs.main.page_afront.CountDownHelper;
import com.fendenix.yaohs.main.page_home.goods_list.screen.base.DispatchClickListener;
import com.fendenix.yaohs.module.pay_new.PayHttpHelper;

public class CardPayCodePop extends BaseXPopup {
    public LinearLayout rootLayout;
    public EditText codeInput;
    public TextView getCodeButton;
    public TextView errorTips;
    public TextView submitButton;
    public ProgressBar loadingBar;

    public CountDownHelper countDown;

    public PayCardBean cardBean;
    public PayCodeCard payCode;

    @Override
    public final void initListener() {
        getCodeButton.setOnClickListener(new PopClickListener(this, defaultIndex));
        submitButton.setOnClickListener(new CardPayCodeConfirmListener(this));
    }

    @Override
    public final void initView() {
        rootLayout = findViewById(R.id.ll_poply);
        codeInput = findViewById(R.id.et_code);
        getCodeButton = findViewById(R.id.tv_get_code);
        errorTips = findViewById(R.id.tv_error_tips);
        submitButton = findViewById(R.id.btn_submit);
        loadingBar = findViewById(R.id.pb_loading);

        setWidthSize(rootLayout, 0.85d);

        View iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new DispatchClickListener(this, defaultIndex + 16));
        // The request is sent only after every findViewById above, so all views are bound by the
        // time it goes out.
        sendPayRequest();
    }

    @Override
    public final void onDismiss() {
        super.onDismiss();
        // countDown stays null unless something assigns it, and the check lets the popup close
        // before any countdown has started.
        if (countDown != null) {
            countDown.cancel();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_pay_card_code;
    }


    public CardPayCodePop(Context context, int defaultOffset, Object... objects) {
        super(context, defaultOffset, objects);
    }

    @Override
    public final void iniCreateData(Object... objects) {
        super.iniCreateData(objects);
        // The cast throws ClassCastException unless the first argument is a PayCardBean, and the
        // index throws ArrayIndexOutOfBoundsException when no argument is given.
        cardBean = (PayCardBean) objects[0];
        payCode = new PayCodeCard();
    }

    public final void sendPayRequest() {
        PostPayBean postPayBean = new PostPayBean();
        // String.valueOf turns the id into text; for example, 42 becomes "42".
        postPayBean.bank_id = String.valueOf(cardBean.id);
        postPayBean.orderNumber = cardBean.orderNumber;
        PayHttpHelper.applyBankPay(postPayBean, new CardPayCodeInitCallback(this));
    }

    public static final int defaultIndex = 0;
}
