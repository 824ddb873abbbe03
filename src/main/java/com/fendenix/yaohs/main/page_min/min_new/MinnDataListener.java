/*
 * Copies a MinnData result into the fragment's order counters and bank-detail panel, then ends the
 * pull-to-refresh. It reads the views straight from the fragment's public fields, so initView must
 * have run before this callback fires.
 */
package com.fendenix.yaohs.main.page_min.min_new;

import android.text.TextUtils;
import android.view.View;

import app.home2.ClickHandler;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.min_bean.MinnData;
import com.fendenix.yaohs.bean.min_bean.MinnTalrirel;
import com.fendenix.yaohs.main.page_min.min_new.view.MinnTalrirelView;
import com.fendenix.yaohs.main.page_min.min_new.view.MinnOrderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MinnDataListener implements OnAppListener.OnHttpListener {

    public final MinNewFragment fragment;

    public MinnDataListener(MinNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int type, Object... objects) {
        // Only type 1001 is handled; any other type leaves the views and the refresh state as they
        // were. objects[0] is cast to MinnData, so a different first argument throws
        // ClassCastException.
        if (type == 1001) {
            MinnData data = (MinnData) objects[0];
            MinNewFragment f = fragment;
            MinnOrderView orderView = f.orderView;
            // Each count is made into a String before setText, so the number itself is what shows.
            orderView.logCount.setText("" + data.view_log_count);
            orderView.buyCount.setText("" + data.normal_buy_count);
            orderView.favCount.setText("" + data.favorites_count);
            MinnTalrirelView talrirelView = f.talrirelView;
            // 对公账户信息：无账号时隐藏
            MinnTalrirel bankInfo = data.bank_info;
            // The panel shows only with a non-empty bank_account. A missing bank_info, or one
            // whose bank_account is null or empty, hides it.
            if (bankInfo != null && !TextUtils.isEmpty(bankInfo.bank_account)) {
                talrirelView.setVisibility(View.VISIBLE);
                talrirelView.nameText.setText(data.bank_info.name);
                talrirelView.bankNameText.setText(data.bank_info.bank_name);
                talrirelView.accountText.setText(data.bank_info.bank_account);
                // The copy handler keeps the whole data object, not just the account text.
                talrirelView.copyText.setOnClickListener(new ClickHandler(talrirelView, 12, data));
            } else {
                talrirelView.setVisibility(View.GONE);
            }
            SmartRefreshLayout refreshLayout = f.refreshLayout;
            // The null check covers a fragment whose initView has not set the field.
            if (refreshLayout != null) refreshLayout.finishRefresh();
        }
    }
}
