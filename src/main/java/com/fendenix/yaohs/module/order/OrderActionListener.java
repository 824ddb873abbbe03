/*
 * Maps each order-detail action label to its effect. The after-sales label opens a web page. The
 * delivery-time and logistics labels open their own screens. Cancelling asks for confirmation
 * first. Confirming receipt and reordering call the mall API. The two payment labels go through
 * OrderPayTools. Each case reads the order held by the shared OrderDetailActivity. A label no case
 * matches does nothing.
 */
package com.fendenix.yaohs.module.order;

import android.content.Intent;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.XXPopup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.bean.common.OrderCommon;
import com.fendenix.yaohs.module.order.express.ExpressActivity;
import com.fendenix.yaohs.module.pay_new.OrderPayTools;
import com.fendenix.yaohs.web.CommonWebActivity;

import java.util.HashMap;

import listener.OnActionClickListener;

// dispatches the order detail action buttons by their label
public final class OrderActionListener implements OnActionClickListener {

    @Override
    public final void onActionClick(Object instance, String position) {
        final OrderDetailActivity activity = this.activity;
        OrderCommon order = activity.order;
        // While the detail activity has no order loaded, every label is ignored.
        if (order != null) {
            switch (position) {
                // After-sales is keyed by the order's id, while most other cases use the order
                // number.
                case "申请售后": {
                    CommonWebActivity.start(activity, "https://appweb.shop.example/#/sqsh?orderId=" + activity.order.getId());
                }
                break;
                case "预计配送时间": {
                    final String orderNumber = order.getOrderNumber();
                    // The "orderNo" extra is the key OrderXluActivity reads in initCreate.
                    Intent intent = new Intent(activity, OrderXluActivity.class);
                    intent.putExtra("orderNo", orderNumber);
                    activity.startActivity(intent);

                }
                break;
                case "物流信息": {
                    final String orderNumber = order.getOrderNumber();
                    Intent intent = new Intent(activity, ExpressActivity.class);
                    // ExpressActivity receives the order number, under the key "orderId".
                    intent.putExtra("orderId", orderNumber);
                    activity.startActivity(intent);

                }
                break;
                // No request is sent here; cancellation only happens from CancelOrderListener,
                // which is handed to the confirmation popup.
                case "取消订单": {
                    (new XXPopup(activity, "是否确认取消订单", new CancelOrderListener(activity), null)).show();

                }
                break;
                case "确认收货": {
                    activity.showLoadingView();
                    HashMap params = new HashMap();
                    params.put("order_id", order.getId());
                    // OrderStatusCallBack also receives the order itself, along with the activity.
                    OKHttp.get(params, "https://mall.shop.example/api/user/order/comfirmGet", new OrderStatusCallBack(activity, MyApp.instance, order));

                }
                break;
                case "再来一单": {
                    activity.showLoadingView();
                    HashMap params = new HashMap();
                    params.put("orderNumber", activity.order.getOrderNumber());
                    // Reordering posts the old order number to the cart add endpoint instead of
                    // listing goods here.
                    OKHttp.post(params, "https://mall.shop.example/api/goods/cart/addGoods", new AddToCartCallBack(activity, MyApp.instance));

                }
                break;
                case "在线支付": {
                    OrderPayTools.loadOrderItemDetail(activity, order.getOrderNumber());

                }
                break;
                case "转账凭证": {
                    // Transfer proof uses loadOrderItem with false, while online payment uses
                    // loadOrderItemDetail.
                    OrderPayTools.loadOrderItem(activity, order.getOrderNumber(), false);
                }
            }

        }
    }
    public final OrderDetailActivity activity;

    public OrderActionListener(final OrderDetailActivity activity) {
        this.activity = activity;
    }
}
