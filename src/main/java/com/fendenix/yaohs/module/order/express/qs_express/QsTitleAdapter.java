/*
 * Adapter for the horizontal delivery tabs in ExpQsActivity. Each tab is labelled by its position,
 * and its text colour and background show whether the delivery's isClick flag is set. Taps go to a
 * QualImgClickListener built from this adapter, the item and its holder.
 */
package com.fendenix.yaohs.module.order.express.qs_express;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.mod_bean.ExpQsItem;

import java.util.List;

import com.fendenix.yaohs.main.page_min.qual.adapter.QualImgClickListener;

public final class QsTitleAdapter extends BaseQuickAdapter {
    /**
     * A second reference to a list; ExpQsOrderCallBack passes the same list here as the adapter
     * data.
     */
    public final List items;
    public final ExpQsActivity activity;

    public QsTitleAdapter(ExpQsActivity expQsActivity, List data, List itemList) {
        super(R.layout.re_qsquee_title, data);
        this.activity = expQsActivity;
        this.items = itemList;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object object) {
        ExpQsItem iteam = (ExpQsItem) object;
        TextView txt = holder.getView(R.id.re_qsqu_txt);
        // Labels count from 1 using the layout position, so the first row reads "物流1" and the
        // third reads "物流3".
        txt.setText("物流" + (holder.getLayoutPosition() + 1));
        if (iteam.isClick) {
            txt.setTextColor(activity.getColor(R.color.C7));
            txt.setBackgroundResource(R.drawable.icon_radius_c1_2dp);
        } else {
            txt.setTextColor(activity.getColor(R.color.C1));
            txt.setBackgroundResource(R.drawable.bg_card_c1_line_2dp);
        }
        txt.setOnClickListener(new QualImgClickListener(this, iteam, holder, 2));
    }
}
