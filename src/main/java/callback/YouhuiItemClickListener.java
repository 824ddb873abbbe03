package callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.place_bean.DiscInfo;
import com.fendenix.yaohs.module.place.view.SureYouhuiView;

/**
 * Picks one activity discount on the order confirmation screen: the tapped one becomes the only
 * one with select == 1 (a tap on the chosen one clears it), then the view's listener recomputes
 * the totals (OrderSureYouhuiListener).
 */
public final class YouhuiItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SureYouhuiView youhuiView;

    public YouhuiItemClickListener(SureYouhuiView youhuiView) {
        this.youhuiView = youhuiView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (youhuiView.discounts == null || position < 0 || position >= youhuiView.discounts.size()) {
            return;
        }
        DiscInfo tapped = youhuiView.discounts.get(position);
        // Read before every select is cleared below; clearing first would lose it. Example: tapped
        // select 1 gives all 0.
        int newSelect = tapped.select == 1 ? 0 : 1;
        for (DiscInfo info : youhuiView.discounts) {
            info.select = 0;
        }
        tapped.select = newSelect;
        adapter.notifyDataSetChanged();
        // Sent even when the tap cleared the discount, so the totals drop it too.
        youhuiView.getListener().onCallback(101, youhuiView.getActivityDiscount());
    }
}
