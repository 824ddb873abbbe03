/*
 * Popup form for binding a bank card, with a deposit-card tab and a credit-card tab. initView
 * binds the inputs and wires the close icon, and initListener then wires the tabs and action
 * views, so initView must run first. selectTab records the type and restyles the tabs, showing the
 * CVV and expiry fields only for the credit form. AddBankCardSendCodeCallback fills countDown and
 * smsToken after a code has been sent.
 */
package com.fendenix.yaohs.module.pay_new.pop;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.main.page_afront.CountDownHelper;

public class AddBankCardPop extends BaseXPopup {
    public TextView depositTab;
    public TextView creditTab;
    /**
     * Holds the last value passed to selectTab: 1 means the deposit form and any other value the
     * credit form. It stays 0 until selectTab first runs.
     */
    public int tabType;
    public EditText cardNoInput;
    public EditText nameInput;
    public EditText idCardInput;
    public EditText phoneInput;
    public EditText cvvInput;
    public TextView validDateView;
    public EditText codeInput;
    public TextView getCodeButton;
    public View bindButton;

    public CountDownHelper countDown;

    /**
     * Token returned with the SMS code; it keeps its earlier value when a later send answers
     * without content.
     */
    public String smsToken;

    @Override
    public final void initListener() {
        // Tab and close clicks go to AddBankCardClickListener (0 deposit, 1 credit, 2 close).
        // Date, code and bind clicks go to AddBankCardClickListener2 with its own indexes.
        depositTab.setOnClickListener(new AddBankCardClickListener(this, defaultIndex));
        creditTab.setOnClickListener(new AddBankCardClickListener(this, defaultIndex + 1));
        validDateView.setOnClickListener(new AddBankCardClickListener2(this, defaultIndex + 2));
        getCodeButton.setOnClickListener(new AddBankCardClickListener2(this, defaultIndex));
        bindButton.setOnClickListener(new AddBankCardClickListener2(this, defaultIndex + 1));
    }

    @Override
    public final void initView() {
        depositTab = findViewById(R.id.tv_tab_deposit);
        creditTab = findViewById(R.id.tv_tab_credit);
        cardNoInput = findViewById(R.id.et_card_no);
        nameInput = findViewById(R.id.et_name);
        idCardInput = findViewById(R.id.et_id_card);
        phoneInput = findViewById(R.id.et_phone);
        cvvInput = findViewById(R.id.et_cvv);
        validDateView = findViewById(R.id.tv_valid_date);
        codeInput = findViewById(R.id.et_code);
        getCodeButton = findViewById(R.id.tv_get_code);
        bindButton = findViewById(R.id.btn_bind);
        setOverlayNavigationBarMode(536870912);
        View iv_close = findViewById(R.id.iv_close);
        // The close icon is wired here rather than in initListener; a local reference is enough
        // because nothing else reads it.
        iv_close.setOnClickListener(new AddBankCardClickListener(this, defaultIndex + 2));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_add_bank_card;
    }

    public AddBankCardPop(Context context, int defaultOffset) {
        super(context, defaultOffset);
    }

    /**
     * Any type other than 1 gives the credit layout; for example, 2 or 0 both style the credit tab
     * as selected and show the CVV and expiry fields.
     */
    public final void selectTab(int type) {
        this.tabType = type;
        if (tabType == 1) {
            depositTab.setBackgroundResource(R.drawable.bg_bank_tab_selected);
            depositTab.setTextColor(context.getResources().getColor(R.color.C2));
            creditTab.setBackground(null);
            creditTab.setTextColor(context.getResources().getColor(R.color.C3));

            // GONE rather than INVISIBLE takes the two fields out of the layout, so the form
            // closes up around them.
            cvvInput.setVisibility(View.GONE);
            validDateView.setVisibility(View.GONE);
        } else {
            creditTab.setBackgroundResource(R.drawable.bg_bank_tab_selected);
            creditTab.setTextColor(context.getResources().getColor(R.color.C2));
            depositTab.setBackground(null);
            depositTab.setTextColor(context.getResources().getColor(R.color.C3));

            cvvInput.setVisibility(View.VISIBLE);
            validDateView.setVisibility(View.VISIBLE);
        }
    }

    public static final int defaultIndex = 0;
}
