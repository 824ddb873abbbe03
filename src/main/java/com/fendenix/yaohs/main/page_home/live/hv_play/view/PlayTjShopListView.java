/*
 * Lists the goods recommended for one live room. setIds stores the room id and calls
 * refreshLoading. httpRequestData sends that id to the recommend endpoint and passes the answer's
 * content to the base class through simpleRequestData.
 */
package com.fendenix.yaohs.main.page_home.live.hv_play.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlayTjShopListView extends BaseLitsViewGroup {

    public PlayTjShopListView(Context context) {
        super(context);
    }

    public PlayTjShopListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayTjShopListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new MultiItemAdapter(R.layout.re_play_tj_shop_list, 10, new ArrayList());
    }


    @Override
    public final boolean isRefresh() {
        return true;
    }

    /**
     * Stays 0 until setIds is called; httpRequestData sends whatever value it holds, so the id has
     * to be set before any reload.
     */
    public int liveRoomId = 0;

    public void setIds(int ids) {
        this.liveRoomId = ids;
        refreshLoading();
    }

    /**
     * The page argument is not sent, so every request asks for the room's whole recommended list.
     * onError does nothing here, so a failed request changes nothing in this class.
     */
    @Override
    public final void httpRequestData(int page) {
        HashMap<Object, Object> temp = new HashMap<>();
        temp.put("liveRoomId", liveRoomId);
        OKHttp.get(temp, "https://shop.example/api/addons/live/goods/recommend", new StringCallBack<HttpRoot<List<Goods>>>(MyApp.instance) {
            @Override
            public void onError(Response<HttpRoot<List<Goods>>> response) {

            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<Goods>>> response) {
                simpleRequestData(response.body().content,0, 0);
            }
        });
    }
}
