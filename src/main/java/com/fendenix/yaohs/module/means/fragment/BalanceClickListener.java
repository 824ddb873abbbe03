/*
 * Handles taps on the two buttons in the balance header that BalanceFragment builds. The type code
 * given at construction picks the action: code 0 opens the cash screen with the current balance,
 * and any other code opens the common list screen.
 */
package com.fendenix.yaohs.module.means.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fendenix.yaohs.module.means.other.CashActivity;
import com.fendenix.yaohs.ui.activits.CommonListActivity;

public final class BalanceClickListener implements View.OnClickListener {
    public final int type;
    public final BalanceFragment fragment;

    public BalanceClickListener(BalanceFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BalanceFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                // balance starts at -1 and is only replaced in initData, so taps are ignored until
                // a balance has been read; a balance of 0 passes because 0 > -1.
                if (fragment.balance > -1.0d) {
                    Context context = fragment.getContext();
                    double d = fragment.balance;
                    int code = CashActivity.ZERO_CODE;
                    Intent intent = new Intent(context, CashActivity.class);
                    // The balance is sent as a double extra under the key "balance", so the cash
                    // screen must read it back with that key and type.
                    intent.putExtra("balance", d);
                    context.startActivity(intent);
                    return;
                }
                return;
            default:
                // Every non-zero type lands here, including the 1 that BalanceFragment gives to
                // the withdrawal-record button.
                CommonListActivity.launch(fragment.getContext(), 3, true);
                return;
        }
    }
}
