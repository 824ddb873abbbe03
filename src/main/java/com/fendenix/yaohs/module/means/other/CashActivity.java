/*
 * A withdrawal form for the account balance. The balance arrives as the "balance" intent extra and
 * is shown formatted; the "all" button copies it into the amount field. Submit checks name, card
 * number, bank and amount in that order, and the first missing or invalid value stops it with a
 * toast. It then shows a loading overlay, created on first use, and POSTs the four fields. NewHttp
 * hides the overlay in each of its three handlers and closes the activity only on full success.
 * PriceTextWatcher recolours the unit label as the amount is typed or cleared.
 */
package com.fendenix.yaohs.module.means.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.UiHelpers;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.base.XXLoadingOverlay;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.fendenix.yaohs.tools.bind_tool.BindView;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.bind_tool.OnClick;
import com.fendenix.yaohs.ui.activits.CommonListActivity;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.HashMap;

/**
 * 余额提现
 */
public class CashActivity extends BaseActivity {

    /**
     * These views are filled by ButterKnife.bind in onCreateUI and are null before that call.
     */
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;


    @BindView(R.id.tv_btn_balance)
    TextView tvBalance;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_bank)
    EditText etBank;
    /**
     * Set from the intent extra; stays 0 when the extra is absent.
     */
    public double balance;
    /**
     * Starting value for the parsed amount, so input that fails to parse leaves 0 and fails the
     * minimum check.
     */
    public static final int ZERO_CODE = 0;

    /**
     * Static nested callback that holds the activity explicitly; the callback itself is built on
     * MyApp.instance.
     */
    static class NewHttp extends StringCallBack<HttpRoot<String>> {
        final CashActivity activity;

        public NewHttp(CashActivity activity) {
            super(MyApp.instance);
            this.activity = activity;
        }

        @Override
        public void onSuccessPerfect(Response<HttpRoot<String>> response) {
            // Not null here, because the overlay is created and shown before the request is
            // posted.
            activity.loadingOverlay.hide();
            ToastUtils.show("申请成功");
            // Only full success closes the form; the other two handlers keep the screen so the
            // user can retry.
            activity.finish();
        }

        @Override
        public void onError(Response<HttpRoot<String>> response) {
            activity.loadingOverlay.hide();
            ToastUtils.show("申请失败,请检查网络是否通畅");
        }

        @Override
        public void onSuccessOther(Response<HttpRoot<String>> response) {
            activity.loadingOverlay.hide();
            // Shows the server's own message for responses that are not full success.
            ToastUtils.show(response.body().message);
        }
    }

    @Override
    public void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cashrecd);
        // Binding must come before any use of the annotated views below.
        ButterKnife.bind(this);
        tvTitleCenter.setText("余额提现");
        tvTitleRight.setText("提现历史");

        // The watcher reads activity.tvPriceUnit, which the bind call above has already set.
        etPrice.addTextChangedListener(new PriceTextWatcher(this));

        Intent intent = getIntent();
        if (intent != null) {
            balance = intent.getDoubleExtra("balance", 0d);
        }
        // The label uses PriceFormatter.priceFormat, while the "all" button uses plain
        // double-to-string.
        tvBalance.setText(PriceFormatter.priceFormat.format(balance));
    }

    /**
     * Created on the first valid submit and reused on later ones.
     */
    public XXLoadingOverlay loadingOverlay;

    @OnClick({R.id.iv_btn_back, R.id.tv_btn_all, R.id.tv_title_right, R.id.tv_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back: // 返回
                finish();
                break;
            case R.id.tv_btn_all: // 全部提出
                // Double concatenation, not the formatted label: a balance of 12.5 gives "12.5"
                // and 100 gives "100.0".
                etPrice.setText(balance + "");
                // Puts the cursor after the inserted amount.
                UiHelpers.moveCursorToEnd(etPrice);
                break;
            case R.id.tv_title_right: // 提现历史
                // Opens the shared list screen with code 3 and true.
                CommonListActivity.launch(this, 3, true);
                break;
            case R.id.tv_btn_submit: // 提交

                // 判断信息是否正确输入
                String name = UiHelpers.trimmedText(etName);
                // Each failed check breaks out of the switch, so only the first missing field is
                // reported and nothing is sent.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show("请输入持卡人姓名");
                    break;
                }
                String number = UiHelpers.trimmedText(etNumber);
                if (TextUtils.isEmpty(number)) {
                    ToastUtils.show("请输入卡号");
                    break;
                }
                String bank = UiHelpers.trimmedText(etBank);
                if (TextUtils.isEmpty(bank)) {
                    ToastUtils.show("请输入开户行");
                    break;
                }

                String priceText = UiHelpers.trimmedText(etPrice);
                if (TextUtils.isEmpty(priceText)) {
                    ToastUtils.show("请输入提现金额");
                    break;
                }
                double price = ZERO_CODE;
                try {
                    // For example "abc" throws and leaves price at 0, while "0.005" parses but
                    // fails the next check.
                    price = Double.parseDouble(priceText);
                } catch (Exception ignored) {
                }
                // Rejects zero, negative amounts and anything under 0.01, for example "0" or "-5".
                if (price < 0.01) {
                    ToastUtils.show("请输入正确提现金额");
                    break;
                }

                if (loadingOverlay == null) {
                    // The overlay is attached to the activity's content root.
                    loadingOverlay = XXLoadingOverlay.with((ViewGroup) findViewById(android.R.id.content));
                }
                loadingOverlay.show();
                HashMap<String, Object> param = new HashMap<>();
                // The amount is sent as a double parsed from the field, not as the raw text.
                param.put("amount", price);
                param.put("bankName", bank);
                param.put("accountNumber", number);
                param.put("accountName", name);
                OKHttp.post(param, "https://shop.example/api/user/assets/withdrawCash",
                        new NewHttp(this));

                break;
        }
    }
}
