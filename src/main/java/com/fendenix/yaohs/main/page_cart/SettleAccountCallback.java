/*
 * Handles the reply to submitting the chosen cart goods for settlement. On full success it
 * attaches choiceGoods to the returned PlaceSureData and starts OrderSureActivity with both the
 * data and a JSON copy of the goods. On the other success path it reloads the cart and toasts, and
 * on error it only toasts. Every path hides the fragment's loading view first.
 */
package com.fendenix.yaohs.main.page_cart;

import android.content.Context;
import android.content.Intent;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.place_bean.PlaceSureData;
import com.fendenix.yaohs.module.place.OrderSureActivity;
import com.lzy.okgo.model.Response;

import java.util.List;

import toast.ToastUtils;

/**
 * Callback for submitting selected goods: on success opens order confirmation carrying both the
 * server data and the selected goods.
 */
class SettleAccountCallback extends StringCallBack<HttpRoot<PlaceSureData>> {
    final NewCartFragment fragment;
    /**
     * Raw list of the goods picked at request time, kept so it can travel to the order screen; its
     * element type is not checked here.
     */
    final List choiceGoods;

    public SettleAccountCallback(NewCartFragment fragment, Context context, List choiceGoods) {
        super(context);
        this.fragment = fragment;
        this.choiceGoods = choiceGoods;
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<PlaceSureData>> response) {
        fragment.hideLoadingView();
        // A rejected submission reloads the cart so it reflects the server state the message
        // refers to.
        fragment.listView.refreshLoading();
        fragment.getContext();
        ToastUtils.show(response.body().message);
    }

    @Override
    public void onError(Response<HttpRoot<PlaceSureData>> response) {
        fragment.hideLoadingView();
        fragment.getContext();
        ToastUtils.show("提交失败,请检查网络是否通畅");
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<PlaceSureData>> response) {
        fragment.hideLoadingView();
        // The selected goods are attached to the response data and also passed separately as JSON
        // in the intent.
        response.body().content.setChoiceGoods(choiceGoods);

        // The fragment must still be attached, because its context is used to start the activity.
        Context context = fragment.getContext();
        PlaceSureData placeData = response.body().content;
        // Serialized after setChoiceGoods, so the JSON extra and the list inside placeData
        // describe the same goods.
        String jsonString = JSONTools.toJSON(choiceGoods);
        // requestCode is not used; the activity is started without a result request.
        int requestCode = OrderSureActivity.defaultCode;

        Intent intent = new Intent(context, OrderSureActivity.class);
        // PlaceSureData travels as an intent extra, so it has to match one of putExtra's
        // Parcelable or Serializable overloads.
        intent.putExtra("placeData", placeData);
        intent.putExtra("choiceGoods", jsonString);
        context.startActivity(intent);
    }
}
