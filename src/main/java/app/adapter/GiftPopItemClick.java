/*
 * Handles a tap on a gift row by changing the select flags in the pop's gifts list and redrawing
 * its adapter. The discount_type of the pop's placeGift picks the rule. A value of 0, or a null
 * placeGift, ignores taps. A value of 1 makes the tapped gift the only selected one. Any other
 * value toggles the tapped gift on its own.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.place_bean.GiftList;
import com.fendenix.yaohs.bean.place_bean.PlaceGift;
import com.fendenix.yaohs.module.place.pop.SureGiftPop;

import java.util.Iterator;

public final class GiftPopItemClick implements BaseQuickAdapter.OnItemClickListener {
    public final SureGiftPop pop;

    public GiftPopItemClick(SureGiftPop sureGiftPop) {
        this.pop = sureGiftPop;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SureGiftPop sureGiftPop = this.pop;
        PlaceGift placeGift = sureGiftPop.placeGift;
        if (placeGift == null) {
            return;
        }
        int discountType = placeGift.discount_type;
        if (discountType == 0) {
            return;
        }
        Iterator it;
        // Type 1 allows a single selection, other types toggle each gift
        if (discountType == 1) {
            // Tapping the gift that is already selected changes nothing, so the single choice
            // cannot be cleared.
            if (((GiftList) sureGiftPop.gifts.get(i)).select == 1) {
                return;
            }
            it = sureGiftPop.gifts.iterator();
            while (it.hasNext()) {
                ((GiftList) it.next()).select = 0;
            }
            ((GiftList) sureGiftPop.gifts.get(i)).select = 1;
            // Any row's flag may have changed, so the whole list is redrawn.
            sureGiftPop.adapter.notifyDataSetChanged();
            return;
        }
        ((GiftList) sureGiftPop.gifts.get(i)).select = ((GiftList) sureGiftPop.gifts.get(i)).select == 1 ? 0 : 1;
        sureGiftPop.adapter.notifyItemChanged(i);
    }
}
