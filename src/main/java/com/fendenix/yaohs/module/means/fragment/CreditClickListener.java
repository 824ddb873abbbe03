/*
 * Handles the two links in CreditFragment's header. Type 0 opens the common list screen; any other
 * type opens a repayment dialog over the fragment's repayment list.
 */
package com.fendenix.yaohs.module.means.fragment;

import android.view.View;

import com.fendenix.yaohs.dialog.PeriodRepaymentDialog;
import com.fendenix.yaohs.ui.activits.CommonListActivity;
import toast.ToastUtils;

import java.util.List;

public final class CreditClickListener implements View.OnClickListener {
    public final int type;
    public final CreditFragment fragment;

    public CreditClickListener(CreditFragment creditFragment, int type) {
        this.type = type;
        this.fragment = creditFragment;
    }

    @Override
    public final void onClick(View view) {
        CreditFragment creditFragment = this.fragment;
        switch (this.type) {
            case 0:
                // List code 4 with false here, while the balance screen uses code 3 with true.
                CommonListActivity.launch(creditFragment.getContext(), 4, false);
                return;
            default:
                List list = creditFragment.repaymentList;
                // Null and empty lists are treated the same way: both show a "nothing to repay"
                // hint instead of an empty dialog.
                if (list == null || list.size() <= 0) {
                    creditFragment.getContext();
                    ToastUtils.showHint("暂无需还款");
                    return;
                }
                PeriodRepaymentDialog periodRepaymentDialog = new PeriodRepaymentDialog(creditFragment.getActivity(), 1);
                // The entries are assigned before show, so the dialog has them from the moment it
                // appears.
                periodRepaymentDialog.coupons = creditFragment.repaymentList;
                periodRepaymentDialog.show();
                return;
        }
    }
}
