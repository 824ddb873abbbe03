/*
 * Binds the withdrawal-history list, where month headers and withdrawal rows share one adapter.
 * convert switches on the view type: 0 for MonthItem, 1 for RecordItem. It casts the item to
 * match, then fills either the month label or the row's title, time, amount and status.
 * CashRecdFragment registers the layout for each type.
 */
package com.fendenix.yaohs.module.means.other;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.common.CashRecd;
import com.fendenix.yaohs.tools.PriceFormatter;

import java.util.List;

/**
 * 提现 适配器
 */
public class CashRecdAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * The fragment passes an empty list; rows arrive later through the list view.
     */
    public CashRecdAdapter(List<MultiItemEntity> data) {
        super(data);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The view type comes from the item's getItemType, so each cast below matches the item's
        // class.
        switch (helper.getItemViewType()) {
            case 0: // 标题月份
                MonthItem month = (MonthItem) item;
                helper.<TextView>getView(R.id.tv_month).setText(month.month);
                break;
            case 1: // 历史记录
                RecordItem view = (RecordItem) item;
                CashRecd.Item data = view.item;

                // This changes the data object itself: a null number becomes "", so the title
                // shows "()" rather than "(null)".
                if (data.getAccountNumber() == null) {
                    data.setAccountNumber("");
                }

                TextView titleView = helper.getView(R.id.tv_title);
                TextView timeView = helper.getView(R.id.tv_time);
                TextView priceView = helper.getView(R.id.tv_price);
                TextView stateTxtView = helper.getView(R.id.tv_state_txt);

                // For example, account name A and number 1234 give "余额提现-到A(1234)".
                titleView.setText("余额提现-到" + data.getAccountName() + "(" + data.getAccountNumber() + ")");
                timeView.setText(data.getCreateTime());
                priceView.setText(PriceFormatter.priceSpan(data.getAmount()));


                int status = data.getStatus();
                // Statuses 0, 1 and 2 map to not withdrawn, withdrawn and cancelled.
                switch (status) {
                    case 0:
                        stateTxtView.setText("未提现");
                        break;
                    case 1:
                        stateTxtView.setText("已提现");
                        break;
                    case 2:
                        stateTxtView.setText("取消提现");
                        break;
                    default:
                        // Any other status clears the text, so a recycled row never keeps a stale
                        // status.
                        stateTxtView.setText("");
                        break;
                }

                break;
        }
    }
}
