/*
 * Handles taps on the two buttons of the collection list's bottom bar, acting on whichever goods
 * the fragment currently reports as checked. Purchase posts the checked ids to the cart endpoint
 * and reports the outcome in a toast. Delete hands the ids to the fragment's deleteGoods, which
 * removes the items from the list only after the server confirms. Both actions stop early with a
 * prompt toast when nothing is checked.
 */
package com.fendenix.yaohs.module.collection;

import android.view.View;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class BottomActionListener implements View.OnClickListener {
    /**
     * Only PURCHASE has its own case in onClick, so DELETE and any other value all take the delete
     * path.
     */
    static final int DELETE = 1, PURCHASE = 0;
    public final int action;
    public final CollectionFragment fragment;

    public BottomActionListener(CollectionFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Local copy so the anonymous callback below can capture it.
        CollectionFragment fragment = this.fragment;
        switch (action) {
            case PURCHASE: {
                final ArrayList<Integer> goodsIds = fragment.getCheckedGoodsIds();
                // An empty selection never reaches the network; the user is asked to pick goods
                // first.
                if (goodsIds.size() < 1) {
                    fragment.getContext();
                    ToastUtils.showToast("请选择要购买的商品");
                    return;
                }
                HashMap<String, Object> hashMap = new HashMap<>();
                // The server takes a list under "goodsId", even when the bar sends many ids at
                // once.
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
            // Reached for DELETE; the checked items leave the list only in deleteGoods' success
            // callback.
            default: {
                ArrayList<Integer> goodsIds = fragment.getCheckedGoodsIds();
                if (goodsIds.size() < 1) {
                    fragment.getContext();
                    ToastUtils.showToast("请选择要删除的商品");
                    return;
                }
                fragment.deleteGoods(goodsIds);
                return;
            }
        }
    }
}
