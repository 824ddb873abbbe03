/*
 * RecyclerView adapter that draws the dialog's coupons list as repayment rows: each row shows the
 * entry's repayment date followed by a due-before suffix, and its amount formatted by
 * PriceFormatter.
 */
package com.fendenix.yaohs.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.mod_bean.CreditList;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.bind_tool.OnClick;

public final class PeriodRepaymentAdapter extends RecyclerView.Adapter {

    public final PeriodRepaymentDialog dialog;

    public PeriodRepaymentAdapter(PeriodRepaymentDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final int getItemCount() {
        // The size is read from the dialog's list on each call, so the dialog must notify this
        // adapter after changing that list.
        return this.dialog.coupons.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PeriodRepaymentViewHolder viewHolder = (PeriodRepaymentViewHolder) holder;
        // Every element of coupons must be a CreditList, or this cast throws.
        CreditList creditList = (CreditList) this.dialog.coupons.get(position);
        viewHolder.tvTime.setText(creditList.repaymentDate + "前应还");
        viewHolder.tvPrice.setText(PriceFormatter.priceSpanFromString(creditList.repaymentAmount));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Context context = this.dialog.context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_dialog_period, parent, false);
        PeriodRepaymentViewHolder holder = new PeriodRepaymentViewHolder(inflate);
        // ButterKnife fills tvTime and tvPrice here; without it onBindViewHolder would hit null
        // fields.
        ButterKnife.bind(holder, inflate);
        return holder;
    }

    @OnClick({2131364607})
    public void onViewClicked() {}
}
