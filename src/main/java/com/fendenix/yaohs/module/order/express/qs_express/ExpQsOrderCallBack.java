/*
 * Handles the order shipping response for ExpQsActivity, both on the first load and on each
 * pull-to-refresh. The success and error paths both start by hiding the loading view and ending
 * the refresh animation. On success it shows the order number, marks the first delivery as
 * clicked, shows that delivery's info and log, and sets up the delivery tabs.
 */
package com.fendenix.yaohs.module.order.express.qs_express;

import app.util.ListUtils;

import android.content.Context;
import android.view.View;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.mod_bean.ExpQsInfo;
import com.fendenix.yaohs.bean.mod_bean.ExpQsItem;
import com.lzy.okgo.model.Response;

import java.util.List;

class ExpQsOrderCallBack extends StringCallBack<HttpRoot<ExpQsInfo>> {
    final ExpQsActivity owner;

    public ExpQsOrderCallBack(ExpQsActivity owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onError(Response<HttpRoot<ExpQsInfo>> response) {
        owner.hideLoadingView();
        owner.refreshLayout.finishRefresh();
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<ExpQsInfo>> response) {
        owner.hideLoadingView();
        owner.refreshLayout.finishRefresh();

        owner.orderNumberText.setText("订单编号：" + response.body().content.order_number);
        List<ExpQsItem> list = response.body().content.delivery;
        if (!ListUtils.isEmpty(list)) {
            list.get(ExpQsActivity.DEFAULT_POSITION).isClick = true;
            owner.showDeliveryInfo(list.get(ExpQsActivity.DEFAULT_POSITION));
            owner.expListView.setList(list.get(ExpQsActivity.DEFAULT_POSITION).log);

            // The tab row follows the first delivery: it is hidden when that delivery's info is
            // null and shown otherwise.
            if (list.get(ExpQsActivity.DEFAULT_POSITION).info == null) {
                owner.deliveryRecycler.setVisibility(View.GONE);
            } else {
                owner.deliveryRecycler.setVisibility(View.VISIBLE);
            }
        }

        // A new adapter is built on every response, so the tabs always reflect the latest load.
        // The same list is passed as both the data and the items.
        QsTitleAdapter adapter = new QsTitleAdapter(owner, list, list);
        owner.deliveryRecycler.setAdapter(adapter);
    }
}
