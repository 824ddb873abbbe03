/*
 * Click handler for an order in a MinnOrderView that acts on the view's current orderItem by its
 * order number. Mode 0 loads the order's detail through OrderPayTools with the view's context, and
 * any other mode opens OrderDetailActivity for that number.
 */
package app.minn.click;

import android.view.View;

import com.fendenix.yaohs.main.page_min.min_new.view.MinnOrderView;
import com.fendenix.yaohs.module.order.OrderDetailActivity;
import com.fendenix.yaohs.module.pay_new.OrderPayTools;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class OrderButtonListener extends NoDoubleClickListener {
    public final MinnOrderView view;
    public final int mode;
    public OrderButtonListener(MinnOrderView view, int mode) {
        this.mode = mode;
        this.view = view;
    }
    @Override
    public final void onNoDoubleClick(View v) {
        switch (mode) {
            case 0: {
                // A null orderItem turns the click into a no-op. OrderListCallback sets orderItem
                // only from a non-empty list.
                if (view.orderItem != null) {
                    OrderPayTools.loadOrderItemDetail(view.getContext(), view.orderItem.getOrderNumber());
                }
                break;
            }
            default: {
                if (view.orderItem != null) {
                    OrderDetailActivity.start(view.getContext(), view.orderItem.getOrderNumber());
                }
                break;
            }
        }
    }
}
