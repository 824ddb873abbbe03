/*
 * Renders a list of payment options in a multi-type list, drawing each row's checkbox from the
 * bean's isCheck flag and the rest of the row by its view type. updateCheckedState is the
 * single-choice selector: it rewrites isCheck on every item in the adapter's data and then
 * triggers a full redraw, which makes convert run again for each visible row. Checked rows of type
 * 2 show a horizontal stage list. Rows of type 3 hand their bean to a CashCardView.
 */
package pay.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.pay_bean.PayStateBean;
import com.fendenix.yaohs.main.page_cart.pop.CartGiftAdapter;
import com.fendenix.yaohs.main.page_home.study_pay.CountdownTimer;
import com.fendenix.yaohs.module.pay_new.view.CashCardView;

import java.util.List;

import listeners.StageClickListener;

public final class PayStateHelper extends BaseMultiItemQuickAdapter<PayStateBean, BaseViewHolder> {
    /**
     * Marks only the given bean as checked, matching by reference, and clears every other item.
     * For example, with A checked and B unchecked, selecting B flips both flags, so z becomes
     * true. A bean that is not in the data leaves every item unchecked.
     */
    public static void updateCheckedState(PayStateHelper payStateHelper, PayStateBean payStateBean) {
        boolean z = false;
        for (PayStateBean payStateBean2 : payStateHelper.getData()) {
            boolean isCheck = payStateBean2.isCheck;
            boolean z2 = payStateBean2 == payStateBean;
            payStateBean2.isCheck = z2;
            if (isCheck != z2) {
                z = true;
            }
        }
        // After the loop, the target's flag is true whenever it is in the data, so reselecting the
        // already checked A still redraws. A foreign bean redraws only if some item was unchecked
        // by the loop.
        if (z || payStateBean.isCheck) {
            payStateHelper.notifyDataSetChanged();
        }
    }

    @Override // com.chad.library.adapter.base.BaseMultiItemQuickAdapter
    public final void convert(BaseViewHolder baseViewHolder, PayStateBean payStateBean) {
        PayStateBean payStateBean2 = payStateBean;
        // Only layouts that contain the checkbox view get a checkbox image, so a type may omit it.
        if (baseViewHolder.getView(R.id.dpay_check) != null) {
            baseViewHolder.setImageResource(R.id.dpay_check, payStateBean2.isCheck ? R.drawable.icon_checkbox_regist_h : R.drawable.icon_checkbox_cart_un);
        }
        // Type 1 shows a name and an icon, type 2 shows a name and stages, and type 3 shows a
        // card; any other type gets only the checkbox.
        int itemViewType = baseViewHolder.getItemViewType();
        if (itemViewType != 1) {
            if (itemViewType == 2) {
                baseViewHolder.setText(R.id.dpay_name, payStateBean2.name);
                // 0 shows and 8 removes the stages row, so the stages appear only under the
                // checked option.
                baseViewHolder.getView(R.id.ll_stages).setVisibility(payStateBean2.isCheck ? 0 : 8);
                if (payStateBean2.isCheck) {
                    RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.rv_stages);
                    // A recycled holder keeps its horizontal layout manager, so one is created
                    // only the first time.
                    if (recyclerView.getLayoutManager() == null) {
                        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
                    }
                    // A fresh stage adapter replaces any earlier one on every bind, so it always
                    // reflects the current bean's stages.
                    CartGiftAdapter cartGiftAdapter = new CartGiftAdapter(payStateBean2.stages, payStateBean2);
                    cartGiftAdapter.setOnItemClickListener(new StageClickListener(payStateBean2, 4, cartGiftAdapter));
                    recyclerView.setAdapter(cartGiftAdapter);
                }
            } else if (itemViewType == 3) {
                CashCardView cashCardView = (CashCardView) baseViewHolder.getView(R.id.card_view);
                cashCardView.setOnCardViewListener(new CountdownTimer(this, 18, payStateBean2, false));
                cashCardView.setUpData(payStateBean2);
            }
        } else {
            // The icon is picked by matching the type string against five known codes. Any other
            // code falls back to the round logo.
            baseViewHolder.setText(R.id.dpay_name, payStateBean2.name);
            ImageView imageView = (ImageView) baseViewHolder.getView(R.id.dpay_img);
            String str = payStateBean2.type;
            // c keeps this start value when no code matches, which sends the second switch to its
            // default branch.
            char c = 65535;
            switch (str.hashCode()) {
                case 1568:
                    if (str.equals("11")) {
                        c = 0;
                        break;
                    }
                    break;
                case 1571:
                    if (str.equals("14")) {
                        c = 1;
                        break;
                    }
                    break;
                case 1573:
                    if (str.equals("16")) {
                        c = 2;
                        break;
                    }
                    break;
                case 49587:
                    if (str.equals("201")) {
                        c = 3;
                        break;
                    }
                    break;
                case 49588:
                    if (str.equals("202")) {
                        c = 4;
                        break;
                    }
                    break;
            }
            switch (c) {
                case 0:
                    imageView.setImageResource(R.drawable.icon_san_dfk);
                    return;
                case 1:
                    imageView.setImageResource(R.drawable.icon_san_zfb);
                    return;
                case 2:
                    imageView.setImageResource(R.drawable.icon_san_wx);
                    return;
                case 3:
                    imageView.setImageResource(R.drawable.icon_san_wx);
                    return;
                case 4:
                    imageView.setImageResource(R.drawable.icon_san_zfb);
                    return;
                default:
                    imageView.setImageResource(R.drawable.icon_logo_round);
                    return;
            }
        }
    }

    /**
     * The list becomes the adapter's data, which getData returns to updateCheckedState.
     */
    public PayStateHelper(List list) {
        super(list);
    }
}
