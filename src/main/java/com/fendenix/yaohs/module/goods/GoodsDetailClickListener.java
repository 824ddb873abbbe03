/*
 * Handles two title-bar clicks on the goods detail screen, with the activity as shared state for
 * both. Type TYPE_LOG fetches the viewing log for the screen's goodsId over OKHttp and shows it in
 * a GoodsLsPop. Any other type opens a GdelSearchPop over the loaded goods detail.
 */
package com.fendenix.yaohs.module.goods;

import android.view.View;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.GdelLsjl;
import com.fendenix.yaohs.module.goods.pop.GdelSearchPop;
import com.fendenix.yaohs.module.goods.pop.GoodsLsPop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

public final class GoodsDetailClickListener extends NoDoubleClickListener {

    public final GoodsDetailActivity activity;
    public final int type;

    public GoodsDetailClickListener(GoodsDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (this.type){
            case GoodsDetailActivity.TYPE_LOG:
                // The loading view is shown before the request and each of the three callbacks
                // hides it, so it is cleared on success, other status and error alike.
                activity.showLoadingView();

                HashMap<String, Object> map = new HashMap<>();
                map.put("goodsId", activity.goodsId);

                // Sends goodsId as the only parameter, and the callback is built on the
                // application instance rather than the activity.
                OKHttp.get(map, "https://store.example/api/goods/viewDetailLog", new StringCallBack<HttpRoot<List<GdelLsjl>>>(MyApp.instance) {
                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<List<GdelLsjl>>> response) {
                        activity.hideLoadingView();
                        // Only this success callback opens the popup, passing the content list
                        // from the response body.
                        new GoodsLsPop(activity, 4, response.body().content).show();
                    }

                    @Override
                    public void onSuccessOther(Response<HttpRoot<List<GdelLsjl>>> response) {
                        activity.hideLoadingView();
                    }

                    @Override
                    public void onError(Response<HttpRoot<List<GdelLsjl>>> response) {
                        activity.hideLoadingView();
                    }
                });

                break;

            default:
                //检索
                if(activity.goodFragment != null){
                    if(activity.goodFragment.goodsDetail != null){
                        new GdelSearchPop(activity, 2, activity.goodFragment.goodsDetail, activity.goodsId).show();
                    }
                }
                break;
        }
    }
}
