/*
 * Applies an order-list HTTP result to a MinnOrderView. For code 1001, obj[0] is taken as a list
 * of OrderItem. A non-empty list shows the first order with the list size as its count, plus its
 * price, first picture and cancel countdown. A null or empty list sets the count to 0 and hides
 * the order layout. In both cases the order adapter is notified afterwards, and other codes are
 * ignored.
 */
package app.minn.click;

import app.util.ListUtils;

import android.view.View;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.common.OrderItem;
import com.fendenix.yaohs.bean.min_bean.MinTopBean;
import com.fendenix.yaohs.main.page_min.min_new.view.MinnOrderView;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.PriceFormatter;

import java.util.List;

public final class OrderListCallback implements OnAppListener.OnHttpListener {
    public final MinnOrderView view;
    public OrderListCallback(MinnOrderView view) {
        this.view = view;
    }
    @Override
    public final void onCallback(int type, Object... obj) {
        if (type == 1001) {
            List<OrderItem> orderItems = (List<OrderItem>) obj[0];
            if (!ListUtils.isNullOrEmpty(orderItems)) {
                ((MinTopBean) view.orders.get(0)).number = orderItems.size();
                view.orderLayout.setVisibility(View.VISIBLE);
                view.orderItem = orderItems.get(0);
                // payment method 3 hides the pay button
                view.payButton.setVisibility(view.orderItem.getPaymentMethod() != 3 ? View.VISIBLE : View.GONE);
                view.priceText.setText(PriceFormatter.priceSpan(view.orderItem.getPayableAmount()));
                // The emptiness check keeps get(0) from throwing for an order that has no
                // pictures.
                if (view.orderItem.getGoodsPictures().size() > 0) {
                    ImageLoader.loadResolved(view.imageView, (String) view.orderItem.getGoodsPictures().get(0));
                }
                view.timeView.showCountdown(view.timeLayout, view.orderItem.getCancelTime());
                // A fresh OrderViewChangeListener is set on every load. When the time view calls
                // it, the order list is requested again and comes back through a new
                // OrderListCallback.
                view.timeView.setOnViewChangeListener(new OrderViewChangeListener(view));
            } else {
                ((MinTopBean) view.orders.get(0)).number = 0;
                view.orderLayout.setVisibility(View.GONE);
            }
            view.orderAdapter.notifyDataSetChanged();
        }
    }
}
