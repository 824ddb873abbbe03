package com.fendenix.yaohs.module.means.fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXShortAdapter;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.common.NewMeans;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.PriceFormatter;

/**
 * Binds one use-log row of the assets screens (R.layout.item_means_recharge): what it was, when,
 * and the signed change. kind: 11 balance, 12 boutique points, 13 credit, 14 explosive gold,
 * 15 gold coins, 16 member points, 17 recharge balance, 18 red packet log. Points and coins are
 * counts; the others are amounts of money.
 */
public final class MeansItemConverter implements BaseXShortAdapter.OnConvertListener<Object> {
    public final int kind;

    public MeansItemConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // The boutique log comes as Means.LogItem, with the same fields as NewMeans.
        NewMeans means = item instanceof NewMeans ? (NewMeans) item : JSONTools.modelAconvertoB(item, NewMeans.class);
        // A row that cannot be read is left unbound.
        if (means == null) {
            return;
        }
        helper.setText(R.id.tv_title, means.getRemark());
        helper.setText(R.id.tv_time, means.getCreateTime());
        double amount = means.getMoney();
        boolean isCount = kind == 12 || kind == 15 || kind == 16;
        // The sign is dropped here and put back below, so -12.5 shows as "-" plus the text for
        // 12.5. 0 shows as "+".
        String value = isCount ? CommonUtils.formatDouble(Math.abs(amount)) : String.valueOf(PriceFormatter.priceSpan(Math.abs(amount)));
        helper.setText(R.id.tv_price, (amount < 0 ? "-" : "+") + value);
        // The colour follows the same sign test: C2 for negative, C8 otherwise.
        helper.setTextColor(R.id.tv_price, helper.itemView.getContext().getColor(amount < 0 ? R.color.C2 : R.color.C8));
    }
}
