/*
 * Withdrawal form with name, number, bank and amount inputs plus the withdrawable balance. The
 * balance shows at once from the session user and is refreshed by the home page request through
 * TixianBalanceListener. initView adds a right toolbar view titled "提现历史". Submit, all and that
 * toolbar view hand clicks to TixianClickListener with tags 0, 1 and 2.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.assets_ywy.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.PublicHttp;

import session.UserSession;

@SuppressLint("NonConstantResourceId")
public class TixianActivity extends BaseXActivity {

    public static final int DEFAULT_INDEX = 0;//默认值
    public EditText nameInput;
    public EditText numberInput;
    public EditText bankInput;
    public EditText priceInput;
    public TextView balanceView;
    public TextView allButton;
    public TextView submitButton;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_tixian;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("余额提现");

    }

    @Override
    public final void initView() {
        super.initView();
        nameInput = findViewById(R.id.tix_et_name);
        numberInput = findViewById(R.id.tix_et_number);
        bankInput = findViewById(R.id.tix_et_bank);
        priceInput = findViewById(R.id.tix_et_price);
        balanceView = findViewById(R.id.tix_balance);
        allButton = findViewById(R.id.tix_all);
        submitButton = findViewById(R.id.tix_submit);
        // Reads the balance through getUser().ywy_user_info, while the asset tabs use
        // getYwyUserInfo.
        balanceView.setText(UserSession.getUser().ywy_user_info.draw_commission);
        PublicHttp.getInstance().getYwyHomePage(new TixianBalanceListener(this));

        @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.right_txt_view, null);
        TextView right_txt = view.findViewById(R.id.right_txt);
        right_txt.setText("提现历史");
        // Must be set here, because initListener takes this view back through getRightView to
        // attach its click handler.
        setToolbarRightView(view);

    }


    @Override
    public final void initListener() {
        super.initListener();
        submitButton.setOnClickListener(new TixianClickListener(this, 0));
        allButton.setOnClickListener(new TixianClickListener(this, 1));
        getRightView().setOnClickListener(new TixianClickListener(this, 2));
    }

}
