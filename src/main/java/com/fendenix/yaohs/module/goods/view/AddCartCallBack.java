/*
 * Handles the server reply to an add-to-cart request made from a GDelAddShopView, and clears that
 * view's loading state whatever the outcome. A failure or a non-perfect success only shows a
 * toast. A perfect success commits the requested quantity to the post bean and the goods detail,
 * rewrites the quantity field and reports back through the owner's listener.
 */
package com.fendenix.yaohs.module.goods.view;

import android.content.Context;

import com.fendenix.yaohs.base.event.MyEvent;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

import tips.TipUtils;
import toast.ToastUtils;

class AddCartCallBack extends StringCallBack<HttpRoot<String>> {
    final GDelAddShopView owner;
    /**
     * Quantity captured when the request was sent, applied only once the server accepts it.
     */
    private final double buyNum;

    public AddCartCallBack(GDelAddShopView owner, Context context, double buyNum) {
        super(context);
        this.owner = owner;
        this.buyNum = buyNum;
    }

    @Override
    public void onError(Response<HttpRoot<String>> response) {
        owner.hideViewLoading();
        ToastUtils.show("加入购物车失败");
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<String>> response) {
        owner.hideViewLoading();
        ToastUtils.show(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        owner.hideViewLoading();
        owner.getContext();
        TipUtils.show("添加成功");
        MyEvent.sendEvent(332133);

        // Written only on perfect success, so a failed request leaves the earlier quantity in both
        // beans.
        owner.postGoodsAddBean.mnum = buyNum;

        owner.shopAddBean.goodsDetail.setMnum(buyNum);
        // Text comes from the post bean's own formatting rather than from buyNum, so the field
        // shows the bean's display form.
        owner.numEditText.setText(owner.postGoodsAddBean.getStringNum());

        // The listener gets code 100 along with the updated goods detail and post bean.
        owner.getListener().onCallback(100,
                owner.shopAddBean.goodsDetail, owner.postGoodsAddBean);
    }
}
