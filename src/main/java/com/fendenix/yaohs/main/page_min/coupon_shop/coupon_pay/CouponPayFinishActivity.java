/*
 * Purchase-success screen opened by CouponPayActivity.goToPaySuccess. It sets the title to "购买成功"
 * and stores the orderType extra, which stays -1 when missing.
 */
package com.fendenix.yaohs.main.page_min.coupon_shop.coupon_pay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.tools.bind_tool.BindView;

public class CouponPayFinishActivity extends BaseXActivity {

    /**
     * 顶部标题
     */
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    private int orderType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rec_pay_finish;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        setTitleText("购买成功");

        Intent intent = this.getIntent();
        if (intent != null) {
            orderType = getIntent().getIntExtra("orderType", -1);
        }
    }
}
