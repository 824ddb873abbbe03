/*
 * Handles clicks for a withdrawal form and for the assets fragment that opens it, picking the
 * action from the integer type fixed at construction. Types 0, 1 and 2 treat the target as a
 * TixianActivity. Type 0 checks the cardholder name, card number, bank and amount fields in that
 * order and posts them. Type 1 copies the shown balance into the amount field. Type 2 opens a
 * CommonListActivity. Any other type treats the target as an AssetsRightFragment and starts
 * TixianActivity from its context.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.assets_ywy.fragment;

import android.content.Context;
import android.support.v4.media.session.UiHelpers;
import android.text.TextUtils;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.fendenix.yaohs.ui.activits.CommonListActivity;
import toast.ToastUtils;

import java.util.HashMap;

public final class TixianClickListener extends NoDoubleClickListener {

    /**
     * Chooses the branch in onNoDoubleClick and must match the runtime class of target, because
     * each branch casts target and a mismatch throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public TixianClickListener(Object activity, int type) {
        this.type = type;
        this.target = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        Object target = this.target;
        switch (type) {
            case 0:
                submitTixian(((TixianActivity) (target)));
                break;
            case 1:
                reflshMoney(((TixianActivity) (target)));
                break;
            case 2:
                reflshType(((TixianActivity) (target)));
                break;
            default:
                // Every value other than 0, 1 or 2 reaches this branch, which requires target to
                // be an AssetsRightFragment.
                startToTixian(((AssetsRightFragment) (target)).getContext());
                break;
        }

    }

    private void startToTixian(Context context) {
        UiHelpers.startActivity(context, TixianActivity.class);
    }

    private void reflshMoney(TixianActivity activity) {
        double money;
        try {
            // A blank or non-numeric balance falls back to 0 and is only logged, so the amount
            // field then shows "0.0".
            money = Double.parseDouble(activity.balanceView.getText().toString().trim());
        } catch (Exception e) {
            money = 0;
            LogUtils.e(e);
        }
        // Concatenating a double always gives a decimal form: a balance of "12" is written back as
        // "12.0".
        activity.priceInput.setText(money + "");
        UiHelpers.moveCursorToEnd(activity.priceInput);
    }

    private void reflshType(TixianActivity activity) {
        CommonListActivity.launch(activity, 3, true);
    }

    private void submitTixian(TixianActivity activity) {
        // Fields are checked one at a time, and the first empty one shows its toast and ends the
        // submit, so each click shows at most one message.
        String name = UiHelpers.trimmedText(activity.nameInput);
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入持卡人姓名");
            return;
        }

        String number = UiHelpers.trimmedText(activity.numberInput);
        if (TextUtils.isEmpty(number)) {
            ToastUtils.showToast("请输入卡号");
            return;
        }
        String bank = UiHelpers.trimmedText(activity.bankInput);
        if (TextUtils.isEmpty(bank)) {
            ToastUtils.showToast("请输入开户行");
            return;
        }

        String price = UiHelpers.trimmedText(activity.priceInput);
        if (TextUtils.isEmpty(price)) {
            ToastUtils.showToast("请输入提现金额");
            return;
        }
        double money = 0;
        try {
            // An unparseable amount becomes 0, so it fails the floor check below rather than
            // throwing.
            money = Double.parseDouble(price);
        } catch (Exception e) {
            money = 0;
        }
        // The 0.01 floor rejects zero, negatives and amounts such as 0.001.
        if (money < 0.01) {
            ToastUtils.showToast("请输入正确提现金额");
            return;
        }
        // The loading view appears only after every check passes, so a rejected form never leaves
        // it showing.
        activity.showLoadingView();
        HashMap<String, Object> map = new HashMap<>();
        // The parsed double is sent, not the typed text, so "10" and "10.00" produce the same
        // value.
        map.put("commission", money);
        map.put("bank_name", bank);
        map.put("account_number", number);
        map.put("account_name", name);
        OKHttp.post(map, "https://mall.example/api/salesman/commissionCash", new TixianSubmitCallBack(activity, MyApp.instance));
    }
}
