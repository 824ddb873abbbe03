/*
 * One adapter serves two list layouts, and the constructor picks which. Built with a
 * CartZhmzJtiPop (mode 0), it binds GiftMzList rows that have an editable count. Built with a
 * PayStateBean (mode 1), it binds plain string stage labels and highlights the one at
 * selectStageIndex. The source field holds whichever object was passed, and convert casts it back
 * according to mode, so mode and source must stay paired. In mode 0 each bind attaches a
 * GiftNumberWatcher that reads this adapter's source to check the pop's max_threshold.
 */
package com.fendenix.yaohs.main.page_cart.pop;

import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.pay_bean.PayStateBean;
import com.fendenix.yaohs.bean.place_bean.GiftMzList;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.NumberEditText;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.evil.rlayout.RoundTextView;

import java.util.List;

import text.SpanTextBuilder;

public final class CartGiftAdapter extends BaseQuickAdapter {
    /**
     * 0 for gift rows, 1 for stage rows; convert sends any value other than 0 to the stage branch.
     */
    public final int mode;
    public final Object source;

    /**
     * Gift-row constructor; the pop kept as source lets convert read giftBean.discount_condition,
     * and lets GiftNumberWatcher read the whole gift list and max_threshold.
     */
    public CartGiftAdapter(CartZhmzJtiPop adapter, List list) {
        super(R.layout.item_zhmz_jti_pop_item, list);
        this.mode = 0;
        this.source = adapter;
    }

    /**
     * Stage-row constructor; the list items must be Strings, since convert casts each item to
     * String, and source supplies selectStageIndex.
     */
    public CartGiftAdapter(List list, PayStateBean payStateBeans) {
        super(R.layout.item_huabei_stage, list);
        this.mode = 1;
        this.source = payStateBeans;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        switch (this.mode){
            case 0:
            {
                GiftMzList gift = (GiftMzList) item;
                ImageView icon = helper.getView(R.id.iv_goods_pic);
                TextView itemName = helper.getView(R.id.tv_goods_name);
                TextView itemGs = helper.getView(R.id.tv_goods_gs);
                TextView itemThresholdChild = helper.getView(R.id.tv_item_threshold);
                TextView itemStock = helper.getView(R.id.tv_stock_status);
                TextView itemPrice = helper.getView(R.id.tv_goods_price);
                NumberEditText numEdt = helper.getView(R.id.et_goods_num);
                TextView numErrHint = helper.getView(R.id.tv_num_error);

                ImageLoader.loadGoodsImage(icon,gift.thumbnail);
                itemName.setText(SpanTextBuilder.safeText(gift.name)+" x"+gift.num);
                itemGs.setText(SpanTextBuilder.safeText(gift.specification));
                // A quantity above 800 shows the fixed stock text instead of a number; otherwise
                // the value from formatDouble is shown, and trimTrailingZeros is applied in both
                // cases.
                itemStock.setText(CommonUtils.trimTrailingZeros(gift.quantity>800?"充足":CommonUtils.formatDouble(gift.quantity)));
                String unit=
                        ((CartZhmzJtiPop)this.source).giftBean.discount_condition==1?"元":"个";
                itemThresholdChild.setText(gift.threshold+unit);
                itemPrice.setText(PriceFormatter.priceSpan(gift.price));
                // The previous watcher is kept as a view tag under the et_goods_num id; removing
                // it before setText keeps the watcher of a recycled row from firing on the new
                // text and writing into the GiftMzList of a different row.
                Object oldWatcher = numEdt.getTag(R.id.et_goods_num);
                if (oldWatcher instanceof TextWatcher) {
                    numEdt.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                // This text is set while no watcher is attached, so showing the stored
                // check_number does not run the limit check.
                numEdt.setText(String.valueOf(gift.check_number));
                // The watcher from the previous bind of this view is removed above before a new
                // one is added.
                TextWatcher watcher = new GiftNumberWatcher(this,gift,numEdt,numErrHint);
                numEdt.addTextChangedListener(watcher);
                // Stored on the view so that the next bind of this recycled field can find this
                // watcher and remove it.
                numEdt.setTag(R.id.et_goods_num, watcher);

                break;
            }
            default:{
                helper.setText(R.id.tv_stage, (String) item);
                // Both branches set background and text colour, so a recycled view never keeps the
                // highlight of the row it showed before; only the row at selectStageIndex gets C1
                // on C7.
                int position = helper.getLayoutPosition();
                RoundTextView stageView = helper.getView(R.id.tv_stage);
                if (position==((PayStateBean)this.source).selectStageIndex){
                    stageView.setBackgroundColor(mContext.getColor(R.color.C1));
                    stageView.setTextColor(mContext.getColor(R.color.C7));
                }else {
                    stageView.setBackgroundColor(mContext.getColor(R.color.C7));
                    stageView.setTextColor(mContext.getColor(R.color.C3));
                }
                break;
            }
        }



    }
}
