/*
 * Reloads orders for a MinnOrderView. Any callback, whatever its type, calls getOrderList with
 * argument 1 and feeds the result to a new OrderListCallback.
 */
package app.minn.click;

import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main.page_min.min_new.view.MinnOrderView;

public final class OrderViewChangeListener implements OnAppListener.OnViewChangeListener {
    public final MinnOrderView view;
    public OrderViewChangeListener(MinnOrderView view) {
        this.view = view;
    }
    @Override
    public final void onCallback(int type, Object... obj) {
        PublicHttp.getInstance().getOrderList(1, new OrderListCallback(view));
    }
}
