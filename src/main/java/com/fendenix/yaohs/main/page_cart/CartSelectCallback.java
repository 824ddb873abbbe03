/*
 * Processes the result of checking or unchecking cart goods, using the static CartManager.listView
 * that must exist when the reply comes. Only the full-success path reloads the cart. The other two
 * outcomes stop loading and show either the server's message or a fixed network text.
 */
package com.fendenix.yaohs.main.page_cart;

import android.content.Context;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

/**
 * Cart check callback: success refreshes the cart, other outcomes hide loading and toast.
 */
class CartSelectCallback extends StringCallBack<HttpRoot<String>> {
    public CartSelectCallback(Context context) {
        super(context);
    }
    
    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        // Loading is not hidden here; the refresh is left to handle it.
        CartManager.listView.refresh();//刷新购物车
    }
    
    @Override
    public void onSuccessOther(Response<HttpRoot<String>> response) {
        CartManager.listView.hideLoadingView();
        MyApp app = MyApp.instance;
        // Shows the server's message for non-success results.
        ToastUtils.show(response.body().message);
    }
    
    @Override
    public void onError(Response<HttpRoot<String>> response) {
        // Loading is cleared first on errors too, so a failed check request does not leave the
        // spinner showing.
        CartManager.listView.hideLoadingView();
        MyApp app = MyApp.instance;
        ToastUtils.show("商品勾选失败,请检查网络");
    }
}
