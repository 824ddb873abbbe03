/*
 * Holder for one repayment row whose two TextViews are set by ButterKnife.bind in
 * PeriodRepaymentAdapter, not by this constructor.
 */
package com.fendenix.yaohs.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.tools.bind_tool.BindView;

public final class PeriodRepaymentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public PeriodRepaymentViewHolder(View itemView) {
        super(itemView);
    }
}
