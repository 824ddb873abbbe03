/*
 * Dispatches the menu buttons of an order row by their label text. The adapter reports code 100
 * with the label in obj[0] and the row's OrderItem in obj[1], and the item is then looked up in
 * the fragment's list by order number. Each label opens a screen, a web page or a popup, or shows
 * the loading view and sends a request whose callback class takes over. Labels that match no case
 * do nothing.
 */
package com.fendenix.yaohs.module.order.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.XXPopup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.common.OrderItem;
import com.fendenix.yaohs.module.order.OrderXluActivity;
import com.fendenix.yaohs.module.order.express.ExpressActivity;
import com.fendenix.yaohs.module.pay_new.OrderPayTools;
import com.fendenix.yaohs.tools.ShareHelper;
import com.fendenix.yaohs.web.CommonWebActivity;
import toast.ToastUtils;

import java.util.HashMap;

/**
 * 订单菜单按钮：支付、取消、物流、预计配送、售后、开票等
 */
public final class OrderMenuClickListener implements OnAppListener.OnViewChangeListener {
    public final OrderGroupFragment fragment;

    public OrderMenuClickListener(OrderGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int position, Object... obj) {
        // Every other code is ignored. For 100, obj must hold at least two entries.
        switch (position) {
            case 100:
                final String str = (String) obj[0];
                final OrderItem orderItem = (OrderItem) obj[1];
                // A null label or a null item ends the handling with no action.
                if (orderItem == null || str == null) {
                    break;
                }

                /*按订单号查找列表中的条目*/
                String orderNumber = orderItem.getOrderNumber();
                // index stays -1 and orderItem1 stays null when no row has this order number, and
                // the first match wins. Every row must have a non-null order number for the equals
                // call.
                int index = -1;
                OrderItem orderItem1 = null;
                for (int i = 0; i < fragment.orderItems.size(); i++) {
                    if (fragment.orderItems.get(i).getOrderNumber().equals(orderNumber)) {
                        index = i;
                        orderItem1 = fragment.orderItems.get(i);
                        break;
                    }
                }

                // Receipt, invoicing and invoice download act only on the row found above. The
                // other labels use the reported item directly, so they still work if that item is
                // no longer in the list.
                switch (str) {
                    case "在线支付":
                        OrderPayTools.loadOrderItemDetail(fragment.getContext(), orderItem.getOrderNumber());
                        break;
                    case "取消订单":
                        XXPopup popup = new XXPopup(fragment.getContext(), "是否确认取消订单", new CancelOrderClickListener(fragment,orderItem.getOrderNumber()), null);

                        popup.show();
                        break;
                    case "确认收货":
                        if (orderItem1 != null) {
                            fragment.showLoadingView();
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("order_id", orderItem1.getId());
                            // ConfirmReceiptCallback receives both the list row and its index.
                            OKHttp.get(params, "https://mall.store.example/api/user/order/comfirmGet", new ConfirmReceiptCallback(this.fragment, MyApp.instance, orderItem1, index));
                        }
                        break;
                    case "申请开票":
                        // invoiceStatus 0 is also one of the conditions for checking a row in
                        // OrderItemChildClickListener.
                        if (orderItem1 != null && orderItem1.getInvoiceStatus() == 0) {
                            PublicHttp.getInstance().getInvoPop(fragment.getContext(), new ConfirmCopyListener(fragment,orderItem.getId()));
                        }
                        break;
                    case "下载发票":
                        if (orderItem1 != null) {
                            // Only invoiceStatus 2 with a non-empty URL downloads. Status 2
                            // without a URL shows a toast, and any other status does nothing.
                            if (orderItem1.getInvoiceStatus() == 2) {
                                if (TextUtils.isEmpty(orderItem1.getUrl())) {
                                    ToastUtils.show("无发票信息");
                                }
                                else{
                                    ShareHelper.downloadToCache(fragment.getActivity(),orderItem1.getUrl());
                                }
                            }
                        }
                        break;
                    case "转账凭证":
                        OrderPayTools.loadOrderItem(fragment.getContext(), orderItem.getOrderNumber(),false);
                        break;
                    case "预计配送时间": {
                        /*预计配送时间*/
                        Context context = fragment.getContext();
                        Intent intent = new Intent(context, OrderXluActivity.class);
                        // This screen takes the order number under the extra key "orderNo", while
                        // the logistics screen below takes it under "orderId".
                        intent.putExtra("orderNo", orderItem.getOrderNumber());
                        context.startActivity(intent);
                        break;
                    }
                    case "再来一单":
                        // The loading view is shown before the cart request, and BuyAgainCallback
                        // receives the fragment to handle the reply.
                        fragment.showLoadingView();

                        HashMap<String,Object> param = new HashMap<>();
                        param.put("orderNumber",orderItem.getOrderNumber());
                        OKHttp.post(param,"https://mall.store.example/api/goods/cart/addGoods",new BuyAgainCallback(fragment,MyApp.instance));
                        break;
                    case "物流信息": {
                        /*物流信息*/
                        Context context = fragment.getContext();
                        Intent intent = new Intent(context, ExpressActivity.class);
                        intent.putExtra("orderId", orderItem.getOrderNumber());
                        context.startActivity(intent);
                        break;
                    }
                    case "申请售后":
                        CommonWebActivity.start(fragment.getContext(), "https://appweb.store.example/#/sqsh?orderId="+orderItem.getId());
                        break;
                }

                break;
        }
    }

}
