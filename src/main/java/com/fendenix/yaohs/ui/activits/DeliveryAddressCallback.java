/*
 * Handles the outcomes of the delivery address request for AddressActivity and writes straight
 * into the activity's views. A full success hides the loading view and fills in the name, the
 * phone and the district with the address; a reply of the other kind and a failed request both
 * show the empty view and a toast.
 */
package com.fendenix.yaohs.ui.activits;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.place_bean.PlaceAddress;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

/**
 * Fills the address screen from the delivery address request (first load and retry alike).
 */
class DeliveryAddressCallback extends StringCallBack<HttpRoot<PlaceAddress>> {
    private final AddressActivity activity;

    public DeliveryAddressCallback(AddressActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<PlaceAddress>> response) {
        activity.finish();
        activity.showEmptyView();
        ToastUtils.show(response.body().message);
    }

    @Override
    public void onError(Response<HttpRoot<PlaceAddress>> response) {
        activity.showEmptyView();
        ToastUtils.show("提交失败,请检查网络是否通畅");
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<PlaceAddress>> response) {
        activity.hideLoadingView();
        // A full-success reply is expected to carry the address in content; district and street
        // are joined by a single space.
        PlaceAddress info = response.body().content;
        activity.tvName.setText(info.getConsignee());
        activity.tvPhone.setText(info.getMobile());
        activity.tvAddress.setText(info.getDistrict()+" "+info.getAddress());
    }
}
