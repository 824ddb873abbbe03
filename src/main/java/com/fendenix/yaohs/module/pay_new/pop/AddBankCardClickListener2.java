/*
 * Handles the two submit steps of the add-bank-card popup, plus one other action, chosen by the
 * type fixed at construction. Type 0 reads the card number, name, ID and phone fields from the
 * shared AddBankCardPop. It checks them in order and posts an apply request, whose response goes
 * to AddBankCardSendCodeCallback. Type 1 repeats those checks, adds the typed SMS code and the
 * popup's smsToken, and posts a confirm request handled by AddBankCardBindCallback. Any other type
 * hands off to DateUtils.requestAction with a CartListener built on the popup. Repeated taps are
 * filtered by NoDoubleClickListener.
 */
package com.fendenix.yaohs.module.pay_new.pop;

import android.text.TextUtils;
import android.view.View;

import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.main.page_cart.cart_view.CartListener;
import com.fendenix.yaohs.tools.DateUtils;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

import java.util.HashMap;

import toast.ToastUtils;

/** 
 *  点击监听类的最终实现类
 */
public final class AddBankCardClickListener2 extends NoDoubleClickListener
{

    /**
     * Selects the branch in onNoDoubleClick: 0 is apply, 1 is confirm, and every other value takes
     * the default branch.
     */
    public final int type;
    /**
     * Popup that owns the input views, tabType, smsToken and context read on each click; the HTTP
     * callbacks are handed the same instance.
     */
    public final AddBankCardPop pop;

    public AddBankCardClickListener2(AddBankCardPop pop, int type){
        this.type = type;
        this.pop = pop;
    }


    /**
     * 点击事件的最终方法
     * @param v
     * */
    @Override
    public final void onNoDoubleClick(android.view.View v)
    {
        final AddBankCardPop pop = this.pop;
        switch (type)
        {
            case 0:
                {
                    // Each field is trimmed before checking, so input made only of whitespace
                    // counts as empty.
                    String bankCard = android.support.v4.media.session.UiHelpers.trimmedText(pop.cardNoInput);
        String name = android.support.v4.media.session.UiHelpers.trimmedText(pop.nameInput);
        String idCard = android.support.v4.media.session.UiHelpers.trimmedText(pop.idCardInput);
        String phone = android.support.v4.media.session.UiHelpers.trimmedText(pop.phoneInput);

        // Checks run in field order and stop at the first failure with a single toast, so the user
        // sees only the earliest problem.
        if (TextUtils.isEmpty(bankCard))
        {
            ToastUtils.show("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(name))
        {
            ToastUtils.show("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(idCard))
        {
            ToastUtils.show("请输入身份证号");
            return;
        }
        // Only the length is checked: after trimming the phone must be exactly 11 characters, so
        // "1381234567" (10) is rejected while any 11 characters pass.
        if (TextUtils.isEmpty(phone) || phone.length() != 11)
        {
            ToastUtils.show("请输入正确的手机号");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        // tabType 1 sends account type "00" and every other tab sends "02"; only tabType 2 adds
        // card security data below.
        params.put("accttype", pop.tabType==1 ? "00" : "02");
        params.put("acctno", bankCard);
        params.put("idno", idCard);
        params.put("acctname", name);
        params.put("mobile", phone);
        // On tab 2 the CVV2 and the expiry date are both required before anything is posted.
        if (pop.tabType == 2)
        {
            String cvv2 = android.support.v4.media.session.UiHelpers.trimmedText(pop.cvvInput);
            String dateStr = pop.validDateView.getText().toString().trim();
            // Re-reads the picked text as "yyyy-MM" and formats it as "MMyy", e.g. "2027-03"
            // becomes "0327".
            String expire = DateUtils.formatDate(DateUtils.parseDate(dateStr, "yyyy-MM"), "MMyy");
            if (TextUtils.isEmpty(cvv2))
            {
                ToastUtils.show("请输入CVV2码");
                return;
            }
            // The placeholder text is treated the same as an empty value, so an unpicked date
            // stops here.
            if (TextUtils.isEmpty(dateStr) || "请选择有效期".equals(dateStr))
            {
                ToastUtils.show("请选择有效期");
                return;
            }
            params.put("cvv2", cvv2);
            params.put("validdate", expire);
        }else {
            params.put("cvv2", "");
            params.put("validdate", "");
        }

        // The request is asynchronous; the callback gets the popup and its context to act on the
        // response.
        OKHttp.post(params, "https://mall.example/api/pay/bankApply",
                new AddBankCardSendCodeCallback(pop, pop.context));
                    return;
                }
            case 1:
                {
                    // Confirm step: the same four fields plus the SMS code the user typed.
                    String bankCard = android.support.v4.media.session.UiHelpers.trimmedText(pop.cardNoInput);
        String name = android.support.v4.media.session.UiHelpers.trimmedText(pop.nameInput);
        String idCard = android.support.v4.media.session.UiHelpers.trimmedText(pop.idCardInput);
        String phone = android.support.v4.media.session.UiHelpers.trimmedText(pop.phoneInput);
        String code = android.support.v4.media.session.UiHelpers.trimmedText(pop.codeInput);

        if (TextUtils.isEmpty(bankCard))
        {
            ToastUtils.show("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(name))
        {
            ToastUtils.show("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(idCard))
        {
            ToastUtils.show("请输入身份证号");
            return;
        }

        if (TextUtils.isEmpty(phone))
        {
            ToastUtils.show("请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(phone) || phone.length() != 11)
        {
            ToastUtils.show("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(code))
        {
            ToastUtils.show("请输入验证码");
            return;
        }

        // The popup's smsToken must be non-empty. It is sent as thpinfo next to smscode, and an
        // empty token stops with a generic error toast.
        if (TextUtils.isEmpty(pop.smsToken))
        {
            ToastUtils.show("参数异常");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("accttype", pop.tabType==1 ? "00" : "02");
        params.put("acctno", bankCard);
        params.put("idno", idCard);
        params.put("acctname", name);
        params.put("mobile", phone);
        params.put("smscode", code);
        params.put("thpinfo", pop.smsToken);

        //信用卡
        if(pop.tabType == 2)
        {
            // Same credit-card checks as type 0; here the expiry is converted only after both
            // checks pass.
            String cvv2 = android.support.v4.media.session.UiHelpers.trimmedText(pop.cvvInput);
            String dateStr = pop.validDateView.getText().toString().trim();
            if (TextUtils.isEmpty(cvv2))
            {
                ToastUtils.show("请输入CVV2码");
                return;
            }
            if (TextUtils.isEmpty(dateStr) || "请选择有效期".equals(dateStr))
            {
                ToastUtils.show("请选择有效期");
                return;
            }
            params.put("cvv2", cvv2);
            // The expiry goes as "MMyy", as in type 0.
            params.put("validdate", DateUtils.formatDate(DateUtils.parseDate(dateStr, "yyyy-MM"), "MMyy"));
        }else {
            params.put("cvv2", "");
            params.put("validdate", "");
        }


        // Nothing here waits for the result; AddBankCardBindCallback handles the response.
        OKHttp.post(params, "https://mall.example/api/pay/bankConfirm",
                new AddBankCardBindCallback(pop, pop.context));
                    return;
                }

            default:
                {
                    int i = AddBankCardPop.defaultIndex;
                    // Every type other than 0 or 1 ends here, negative values included.
                    DateUtils.requestAction(pop.context, true, new CartListener(pop, 7));
                    return;
                }
        }
    }


}
