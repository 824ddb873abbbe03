/*
 * Shows the cashier's payment deadline countdown and the amount to pay for an order. iniView looks
 * up the countdown row, the timer and the price label, and hides the row. setData then decides the
 * row's visibility, points the timer at the parsed cancel time and fills in the price.
 */
package com.fendenix.yaohs.module.pay_new.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewLoadingGroup;
import com.fendenix.yaohs.base.XXTimerView;
import com.fendenix.yaohs.bean.common.OrderCommon;
import com.fendenix.yaohs.tools.DateUtils;
import com.fendenix.yaohs.tools.PriceFormatter;

import session.UserSession;

public class CashTimeView extends BaseXViewLoadingGroup {

    public LinearLayout timeLayout;
    public XXTimerView timerView;
    public TextView priceView;

    public CashTimeView(Context context) {
        super(context);
    }

    public CashTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CashTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 布局资源
     *
     * @return 收银台倒计时view布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.view_cash_time;
    }

    @Override
    public final void iniView() {
        super.iniView();
        timeLayout = findViewById(R.id.osur_time_lyout);
        timerView = findViewById(R.id.osur_time_view);
        priceView = findViewById(R.id.osur_price);
        timeLayout.setVisibility(GONE);
    }

    public void setData(OrderCommon data) {
        if (data == null) {
            return;
        }
        try {
            // The countdown needs a cancel time, a payment method other than 2 or 4, and a user
            // who is not in simple mode. Visibility is set on every call, so a later order can
            // hide a row that an earlier one showed.
            boolean isVisible = !TextUtils.isEmpty(data.getCancelTime())
                    && data.getPaymentMethod() != 2
                    && data.getPaymentMethod() != 4
                    && !UserSession.isSimpleMode();
            timeLayout.setVisibility(isVisible ? VISIBLE : GONE);
            if (isVisible) {
                long time = DateUtils.parseTime(data.getCancelTime(), "yyyy-MM-dd HH:mm:ss");
                timerView.setEndTime(time);
                timerView.setEndView(timeLayout);
            }
            // Method 2 shows the account balance amount instead of the payable amount. If parsing
            // the cancel time throws, this price is never set, because both steps share one try
            // block.
            if (data.getPaymentMethod() == 2) {
                priceView.setText(PriceFormatter.priceSpan(data.getAccountAmount()));
            } else {
                priceView.setText(PriceFormatter.priceSpan(data.getPayableAmount()));
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

}
