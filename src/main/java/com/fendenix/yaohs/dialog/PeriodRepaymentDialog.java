/*
 * Shows a vertically scrolling list in a popup, backed by a PeriodRepaymentAdapter that is built
 * from this dialog instance. The close icon and the OK button both just dismiss the popup. The
 * click listeners and the list's layout manager are set in initView, and initData does nothing.
 */
package com.fendenix.yaohs.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;

import java.util.List;

public class PeriodRepaymentDialog extends BaseXPopup implements View.OnClickListener {
    public RecyclerView couponList;
    public List coupons;

    public PeriodRepaymentDialog(Context context, int type) {
        super(context, type);
    }


    @Override
    public final int getLayoutId() {
        return R.layout.dialog_layout_period;
    }
    @Override
    public final void initData() {

    }

    @Override
    public final void initView() {
        findViewById(R.id.iv_btn_close).setOnClickListener(this);
        findViewById(R.id.tv_btn_ok).setOnClickListener(this);
        couponList = findViewById(R.id.rv_coupon);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        couponList.setLayoutManager(linearLayoutManager);
        // The adapter is constructed from the dialog itself rather than from a list passed in
        // here.
        PeriodRepaymentAdapter adapter = new PeriodRepaymentAdapter(this);
        couponList.setAdapter(adapter);

    }


    @Override
    public final void onClick(View view) {
        // Both ids share one branch; these two views are the only ones this class registers the
        // listener on.
        switch (view.getId()) {
            case R.id.iv_btn_close:
            case R.id.tv_btn_ok:
                dismiss();
                break;
        }
    }
}
