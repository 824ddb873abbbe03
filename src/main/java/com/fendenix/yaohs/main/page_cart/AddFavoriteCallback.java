/*
 * Toasts the outcome of a favourite request: a fixed success text, the server message for other
 * results, and a fixed network-failure text on error. It keeps no reference to a screen, so a late
 * reply touches no views.
 */
package com.fendenix.yaohs.main.page_cart;

import android.content.Context;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

/**
 * Favourite callback; shows toasts only and never touches cart loading or refresh.
 */
class AddFavoriteCallback extends StringCallBack<HttpRoot<String>> {
    public AddFavoriteCallback(Context context) {
        super(context);
    }
    
    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        MyApp app = MyApp.instance;
        ToastUtils.show("收藏成功");
    }
    
    @Override
    public void onSuccessOther(Response<HttpRoot<String>> response) {
        MyApp app = MyApp.instance;
        // Shows the server's message for non-success results.
        ToastUtils.show(response.body().message);
    }
    
    @Override
    public void onError(Response<HttpRoot<String>> response) {
        MyApp app = MyApp.instance;
        // super.onError is not called here, unlike in BuyGoodsAddCartCallback.
        ToastUtils.show("收藏失败,请检查网络是否通畅");
    }
}
