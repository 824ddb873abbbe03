/*
 * Opens the salesperson order list from the order menu: the MenuItem in args[0] is matched by its
 * label, and OrderYwyActivity starts with a status string.
 */
package app.ywy.mine;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.min_bean.MenuItem;
import com.fendenix.yaohs.main_ywy.page_ywymy.order_ywy.OrderYwyActivity;

public final class OrderMenuListener implements OnAppListener.OnViewChangeListener {
    public final MinyFragment fragment;

    public OrderMenuListener(MinyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int type, Object... args) {
        MenuItem item = (MenuItem) args[0];
        switch (item.menuName) {
            case "待付款":
                OrderYwyActivity.start(fragment.getContext(), "待付款");
                break;
            case "待完成":
                OrderYwyActivity.start(fragment.getContext(), "待完成");
                break;
            case "已完成":
                OrderYwyActivity.start(fragment.getContext(), "已完成");
                break;
            // The "all orders" entry passes the shorter label 全部 rather than its menu name, while
            // the other three pass their names unchanged. Unknown names do nothing.
            case "全部订单":
                OrderYwyActivity.start(fragment.getContext(), "全部");
                break;
            default:
        }
    }
}
