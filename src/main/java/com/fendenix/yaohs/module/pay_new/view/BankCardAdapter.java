/*
 * Binds each PayCardBean row to a label made of the bank name plus the tail of the account number,
 * and to a check icon that follows isCheck.
 */
package com.fendenix.yaohs.module.pay_new.view;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXShortAdapter;
import com.fendenix.yaohs.bean.pay_bean.PayCardBean;

import java.util.List;

public final class BankCardAdapter extends BaseXShortAdapter {

    public BankCardAdapter(int layoutResId, List<PayCardBean> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        PayCardBean cardBean = (PayCardBean) item;

        // Builds a label such as "Bank(1234)" from acctno "6222001234": an account longer than
        // four characters keeps only its last four, and a shorter one is shown whole.
        String name = cardBean.bank_name + "(";
        if (cardBean.acctno.length() > 4) {
            name += cardBean.acctno.substring(cardBean.acctno.length() - 4);
        } else {
            name += cardBean.acctno;
        }
        name += ")";
        helper.setText(R.id.dpay_name, name);
        // The icon is chosen from isCheck at bind time, so a selection change shows only after the
        // row is bound again.
        helper.setImageResource(R.id.dpay_check, cardBean.isCheck ? R.drawable.icon_checkbox_regist_h2 : R.drawable.icon_checkbox_cart_un);
    }

}
