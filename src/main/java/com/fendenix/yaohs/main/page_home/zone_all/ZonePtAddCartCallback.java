/*
 * Reports the result of adding a group-buy item to the cart from ZonePtItemFragment. A network
 * error shows a fixed toast asking the user to check the network, any other server result toasts
 * the server's message, and full success shows an XXDialogPop with an added notice. No branch
 * changes the fragment's state.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import android.content.Context;

import com.fendenix.yaohs.base.XXDialogPop;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

/**
 * Callback for adding to cart; network failures and server rejections give different messages.
 */
class ZonePtAddCartCallback extends StringCallBack<HttpRoot<String>> {
    final ZonePtItemFragment outer;

    public ZonePtAddCartCallback(ZonePtItemFragment outer, Context context) {
        super(context);
        this.outer = outer;
    }

    @Override
    public void onError(Response<HttpRoot<String>> response) {
        // No loading view is hidden here, unlike the join callback.
        ToastUtils.show("加入购物车失败,请检查网络是否通畅");
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<String>> response) {
        // The message comes from the parsed body, so this branch relies on a body being present.
        ToastUtils.show(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        //弹窗提示加入成功！
        new XXDialogPop(outer.getContext())
                .setDialog("添加成功")
                .show();
    }
}
