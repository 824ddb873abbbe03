/*
 * Handles the delete, buy and detail taps on a single collection row, each bound to one
 * CollectionGoods bean. Delete goes through the fragment's deleteGoods, so the list and the
 * check-all state update the same way as a bottom-bar delete. Buy posts a one-id request to the
 * cart endpoint and reports the result in a toast. Detail opens the goods detail screen for the
 * bean's id.
 */
package com.fendenix.yaohs.module.collection;

import android.view.View;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.goods.CollectionGoods;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class ItemActionListener implements View.OnClickListener {
    /**
     * Same PURCHASE and DELETE values as BottomActionListener; DETAIL is only used here.
     */
    static final int DETAIL = 2, PURCHASE = 0, DELETE = 1;

    public final int action;
    public final CollectionFragment fragment;
    public final CollectionGoods goods;

    public ItemActionListener(CollectionFragment fragment, CollectionGoods goods, int action) {
        this.action = action;
        this.fragment = fragment;
        this.goods = goods;
    }

    @Override
    public void onClick(View view) {
        CollectionGoods goods = this.goods;
        CollectionFragment fragment = this.fragment;
        switch (action) {
            case DELETE: {
                // A one-element list, so the success callback removes just this row.
                fragment.deleteGoods(Arrays.asList(goods.getId()));
                return;
            }
            case PURCHASE: {
                // Uses the same payload shape as the bottom bar's purchase: a list under
                // "goodsId", here holding one id.
                List<Integer> goodsIds = Arrays.asList(goods.getId());
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("goodsId", goodsIds);
                OKHttp.post(JSONTools.toJSON(hashMap), "https://shop.example/api/goods/cart/addGoodsCart", new StringCallBack<HttpRoot<String>>(MyApp.instance) {
                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                        fragment.getContext();
                        ToastUtils.showToast("购买成功");
                    }

                    @Override
                    public void onError(Response<HttpRoot<String>> response) {
                        fragment.getContext();
                        ToastUtils.showToast("购买失败，请检查网络是否通畅");
                    }

                    @Override
                    public void onSuccessOther(Response<HttpRoot<String>> response) {
                        fragment.getContext();
                        ToastUtils.showToast(response.body().message);
                    }
                });
                return;
            }
            // Any unrecognised action value falls through to opening the detail screen.
            default:
            case DETAIL: {
                GoodsDetailActivity.start(fragment.getContext(), goods.getId());
            }
        }
    }
}
