package giftview;

import app.gift.adapter.GiftListAdapter;

import com.fendenix.yaohs.bean.place_bean.GiftList;
import com.fendenix.yaohs.dialog.OnValueChosenListener;
import com.fendenix.yaohs.module.place.view.SureAddGiftView;

import toast.ToastUtils;

/**
 * Takes the count typed for a gift: rounded down to whole steps and capped at the limit (when the
 * gift has one), then shown in the row and sent with the order again.
 */
public final class GiftNumCallback implements OnValueChosenListener {
    public final SureAddGiftView giftView;
    public final GiftList item;
    public final int step;
    public final int limit;
    public final GiftListAdapter giftAdapter;
    public final int position;

    public GiftNumCallback(SureAddGiftView giftView, GiftList item, int step, int limit, GiftListAdapter giftAdapter, int position) {
        this.giftView = giftView;
        this.item = item;
        this.step = step;
        this.limit = limit;
        this.giftAdapter = giftAdapter;
        this.position = position;
    }

    @Override
    public void onValueChosen(double value) {
        // The cast truncates toward zero, and max keeps the count from going negative. Example:
        // 3.7 becomes 3, and -2.5 becomes 0.
        int number = Math.max(0, (int) value);
        // A limit of zero or less means the gift has no limit.
        if (limit > 0 && number > limit) {
            ToastUtils.show("该商品限购" + limit + "件");
            number = limit;
        }
        // Rounding down comes after the cap, so the result never exceeds the limit. Example: limit
        // 10 and step 4 give 8. step must be positive, since integer division by zero throws
        // ArithmeticException.
        number = (number / step) * step;
        // An unchanged count needs no row redraw and no refresh.
        if (number == item.select_number) {
            return;
        }
        item.select_number = number;
        giftAdapter.notifyItemChanged(position);
        giftView.scheduleRefresh();
    }
}
