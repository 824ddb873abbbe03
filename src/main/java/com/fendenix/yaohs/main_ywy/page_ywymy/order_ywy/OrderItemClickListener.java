/*
 * Handles taps on child views inside an order row and dispatches on the tapped view's ID. Two IDs
 * hand the order number to OrderPayTools, and one opens OrderDetailActivity. One builds a
 * PostPayBean and starts payment through PayHttpHelper. Two send a request with the order number
 * while the fragment shows its loading view. A fully successful cancel calls the fragment's
 * initEvery, which reloads the list with its current filter; an ID not listed in the switch does
 * nothing.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.order_ywy;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.event.MyEvent;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.pay_bean.PostPayBean;
import com.fendenix.yaohs.bean.ywy.OrderYwyBean;
import com.fendenix.yaohs.module.order.OrderDetailActivity;
import com.fendenix.yaohs.module.pay_new.OrderPayTools;
import com.fendenix.yaohs.module.pay_new.PayHttpHelper;
import com.fendenix.yaohs.module.pay_new.PayRouteListener;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import toast.ToastUtils;

public final class OrderItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Owning fragment: it supplies the list whose rows are indexed, the context, the loading view
     * and the reload.
     */
    public final OrderYwyFragment fragment;

    public OrderItemClickListener(OrderYwyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OrderYwyFragment that = fragment;
        BaseQuickAdapter adapter0 = that.listView.getAdapter();
        // The row bean is read from the fragment list view's adapter at position, not from the
        // adapter argument; position must be a valid index into that adapter's data.
        OrderYwyBean bean = (OrderYwyBean) adapter0.getData().get(position);
        switch (view.getId()) {
            // Passes false as the third argument; the ory_zhifu case below calls the detail
            // variant with only the context and the order number.
            case R.id.ory_zhuanzhang:
                OrderPayTools.loadOrderItem(that.getContext(), bean.order_number, false);
                break;
            case R.id.ory_zhifu:
                OrderPayTools.loadOrderItemDetail(that.getContext(), bean.order_number);
                break;
            case R.id.ory_quxiao: {
                String orderNumber = bean.order_number;
                // The loading view shown here is hidden in all three callback paths below, so each
                // outcome must keep its hideLoadingView call.
                that.showLoadingView();
                HashMap<String, Object> params = new HashMap<>();
                params.put("orderNumber", orderNumber);
                // GET with orderNumber as its only parameter.
                OKHttp.get(params, "https://shop.example/api/user/transaction/cancel", new StringCallBack<HttpRoot<String>>(MyApp.instance) {
                    @Override
                    public void onSuccessOther(Response<HttpRoot<String>> response) {
                        that.hideLoadingView();
                        ToastUtils.show(response.body().message);
                    }

                    @Override
                    public void onError(Response<HttpRoot<String>> response) {
                        that.hideLoadingView();
                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                        // On full success the list is reloaded through initEvery so the cancelled
                        // order's new status appears.
                        that.hideLoadingView();
                        ToastUtils.show("取消成功");
                        that.initEvery();
                    }
                });
            }
            break;
            case R.id.ory_daifu: {
                // The payment request is filled from the row: order_type 1, payType "1", the order
                // id built as text by CommonHelper, and the total amount turned into a string by
                // concatenation.
                PostPayBean orderPayBean = new PostPayBean();
                orderPayBean.order_type = 1;
                orderPayBean.payType = "1";
                orderPayBean.orderId = CommonHelper.appendIntAndString(new StringBuilder(), bean.order_id, "");
                orderPayBean.orderNumber = bean.order_number;
                orderPayBean.payableAmount = bean.total_amount + "";
                Context context = that.getContext();
                // The loading view is shown only when the fragment's context is a BaseXActivity;
                // any other context starts the payment without it.
                if (context instanceof BaseXActivity) {
                    BaseXActivity activity = (BaseXActivity) context;
                    activity.showLoadingView();
                }
                // PayRouteListener gets the same bean and context that are passed to payOrder, and
                // receives its outcome.
                PayRouteListener payRouteListener = new PayRouteListener(orderPayBean, context);
                PayHttpHelper.payOrder(orderPayBean, payRouteListener);
            }
            break;
            case R.id.ory_zailai: {
                String orderNumber = bean.order_number;
                // Follows the same loading and three-callback pattern as the cancel case, but as a
                // POST, and it does not reload the list on success.
                that.showLoadingView();
                HashMap<String, Object> params = new HashMap<>();
                params.put("orderNumber", orderNumber);
                OKHttp.post(params, "https://shop.example/api/goods/cart/addGoods", new StringCallBack<HttpRoot<String>>(MyApp.instance) {
                    @Override
                    public void onSuccessOther(Response<HttpRoot<String>> response) {
                        ToastUtils.show(response.body().message);
                        that.hideLoadingView();
                    }

                    @Override
                    public void onError(Response<HttpRoot<String>> response) {
                        that.hideLoadingView();
                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                        ToastUtils.show("已添加到购物车");
                        // Posts event code 332133 through MyEvent before hiding the loading view;
                        // the list itself is not refreshed here.
                        MyEvent.sendEvent(332133);
                        that.hideLoadingView();
                    }
                });
            }
            break;
            case R.id.ory_lyout:
                // Opens the order details by order number for the ory_lyout view.
                OrderDetailActivity.start(that.getContext(), bean.order_number);
                break;
        }
    }
}
