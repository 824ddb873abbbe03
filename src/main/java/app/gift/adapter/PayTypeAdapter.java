/*
 * Lists payment types as integer codes, naming each with `payTypeName` and checking the row whose
 * code equals `selectedType`. Extra text comes from `amount`: an online-discount remark for code
 * 1, the spendable balance for code 2 and the available credit for code 4. The host sets
 * `selectedType` and `amount`, then refreshes the list. Taps on the transfer link and on the row
 * are reported as child clicks.
 */
package app.gift.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.place_bean.PlaceAmount;

import java.util.List;

public final class PayTypeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public PayTypeAdapter(int layoutResId, List<Integer> data) {
        super(layoutResId, data);
    }

    /**
     * Code of the checked row. Its default of 0 checks the bank-transfer row until the host sets
     * another code.
     */
    public int selectedType;

    /**
     * While null, no remark, balance or credit line is shown.
     */
    public PlaceAmount amount;

    /**
     * Codes 0 to 4 have names; any other code returns an empty string.
     */
    public static String payTypeName(int type) {
        String str = "";
        switch (type) {
            case 0:
                str = "对公转账";
                break;
            case 1:
                str = "在线支付";
                break;
            case 2:
                str = "余额支付";
                break;
            case 3:
                str = "货到付款";
                break;
            case 4:
                str = "账期支付";
                break;
        }
        return str;
    }

    @Override
    public final void convert(BaseViewHolder helper, Integer item) {

        helper.addOnClickListener(R.id.tv_dgzz, R.id.ll_pay_ok);

        TextView tv_name = helper.getView(R.id.tv_name);
        View ll_online = helper.getView(R.id.ll_online_tip);
        TextView tv_online = helper.getView(R.id.tv_online_tip);
        TextView tv_balance = helper.getView(R.id.tv_balance);
        TextView tv_dgzz = helper.getView(R.id.tv_dgzz);
        ImageView iv_check = helper.getView(R.id.iv_check);

        tv_name.setText(payTypeName(item));
        // The link is shown only on the row named as transfer, which is code 0.
        tv_dgzz.setVisibility(payTypeName(item).equals("对公转账") ? View.VISIBLE : View.GONE);

        // The remark needs code 1, `amount`, discount info and a non-empty remark all to be
        // present.
        if (item == 1 && null != amount && null != amount.getOnlineDiscountInfo() && !TextUtils.isEmpty(amount.getOnlineDiscountInfo().getRemark())) {
            ll_online.setVisibility(View.VISIBLE);
            tv_online.setText(amount.getOnlineDiscountInfo().getRemark());
        } else {
            ll_online.setVisibility(View.GONE);
        }

        if (item == 2 && null != amount) {
            tv_balance.setVisibility(View.VISIBLE);
            // Balance and credit values are concatenated as returned, with no formatting.
            tv_balance.setText("(可用余额 ¥ " + amount.getSpendableAccount() + ")");
        } else if (item == 4 && null != amount) {
            tv_balance.setVisibility(View.VISIBLE);
            tv_balance.setText("(可用额度 ¥ " + amount.getCreditCanUseAmount() + ")");
        } else {
            tv_balance.setVisibility(View.GONE);
        }

        if (item == selectedType) {
            iv_check.setImageResource(R.drawable.icon_checkbox_regist_h);
        } else {
            iv_check.setImageResource(R.drawable.icon_checkbox_regist_un);
        }
    }

}
