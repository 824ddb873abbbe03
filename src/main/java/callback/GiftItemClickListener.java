package callback;

import android.view.View;

import app.gift.adapter.AddGiftAdapter;
import app.gift.adapter.GiftChildClickListener;
import app.gift.adapter.GiftListAdapter;
import app.listener.MultiListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.place_bean.PlaceGift;
import com.fendenix.yaohs.module.place.view.SureAddGiftView;


/**
 * Clicks in the order page's gift picker: on a gift row (add, remove, type a count) the count is
 * changed within the gift's step and limit; on a group's "more" row the group opens or closes.
 */
public final class GiftItemClickListener implements GiftChildClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public final SureAddGiftView giftView;

    public GiftItemClickListener(SureAddGiftView giftView) {
        this.giftView = giftView;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Gift rows carry their count rules in the shared listener; a new MultiListener per click
        // keeps no state between clicks.
        if (adapter instanceof GiftListAdapter) {
            // The count rules of a gift row live in the adapter's shared listener (kind 0).
            new MultiListener(giftView.adapter, 0).onItemChildClick(adapter, view, position);
            return;
        }
        // Other child views of the group list are ignored.
        if (adapter instanceof AddGiftAdapter && view.getId() == R.id.ll_more) {
            PlaceGift group = (PlaceGift) adapter.getItem(position);
            // getItem can give null for a stale position; the click is then dropped.
            if (group != null) {
                group.isExpand = !group.isExpand;
                // Only this row is redrawn, which is enough to show or hide its children.
                adapter.notifyItemChanged(position);
            }
        }
    }
}
