/*
 * Handles the two click targets of the order confirmation screen, chosen by the `kind` passed at
 * construction. Kind 0 fetches the user's delivery addresses while the loading view shows. It then
 * either sends the user to `AddressActivity` to add one, or puts the first address into the
 * activity and calls `settleAccount` to recompute the order. Every other kind closes the screen.
 */
package com.fendenix.yaohs.module.place;

import android.content.Intent;
import android.view.View;

import app.util.ListUtils;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKCallBack;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.ResultBody;
import com.fendenix.yaohs.bean.place_bean.PlaceAddress;
import com.fendenix.yaohs.ui.activits.AddressActivity;

import java.util.List;

/**
 * Holds no state of its own beyond the owning activity and `kind`, so one instance per clickable
 * view is created with the kind it should handle.
 */
public final class OrderSureClickListener implements View.OnClickListener {

    public final int kind;

    public final OrderSureActivity activity;

    public OrderSureClickListener(OrderSureActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        OrderSureActivity activity = this.activity;
        switch (kind) {
            // The loading view is shown before the request and hidden in both `onSuccess` and
            // `onFailed`, so it never stays up after the request ends.
            case 0:
                int defaultCode = OrderSureActivity.defaultCode;
                activity.showLoadingView();
                OKHttp.get("https://mall.store.example/api/user/info/deliveryAddress", new OKCallBack<ResultBody<List<PlaceAddress>>>(MyApp.instance) {
                    @Override
                    public void onSuccess(ResultBody<List<PlaceAddress>> resultBody) {
                        activity.showLoadingView(false);
                        // A null or empty list means the user has no saved address.
                        // `AddressActivity` is started with `OrderSureActivity.defaultCode` as the
                        // request code, and nothing is settled until a result comes back.
                        if (ListUtils.isEmpty(resultBody.getData())) {
                            activity.startActivityForResult(new Intent(activity, AddressActivity.class), OrderSureActivity.defaultCode);
                            return;
                        }
                        // Only element 0 is used, so the server's list order decides which address
                        // is picked. It is stored on the activity before `settleAccount` runs, so
                        // the recalculation can see it.
                        activity.address = resultBody.getData().get(0);
                        activity.tvAddress.setText(activity.address.getDistrict() + " " + activity.address.getAddress());
                        activity.settleAccount();
                    }
                    @Override
                    public void onFailed(Throwable throwable) {
                        activity.showLoadingView(false);
                    }
                });
                break;
            // Any `kind` other than 0 reaches this branch, so a back or close button can share
            // this listener.
            default:
                int defaultCode2 = OrderSureActivity.defaultCode;
                activity.finish();
                break;
        }
    }
}
