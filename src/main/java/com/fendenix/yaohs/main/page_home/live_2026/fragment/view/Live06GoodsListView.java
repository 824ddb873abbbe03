/*
 * A refreshable goods list for the current live room. It fetches the room's goods, filtered by
 * keyword, and loads them into a MultiItemAdapter. It then passes the same list to the view's
 * listener with code 100. The room id comes from the Live06Class singleton, so the player and the
 * room info must already be loaded or the request is skipped.
 */
package com.fendenix.yaohs.main.page_home.live_2026.fragment.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.live_bean.LiveGoods;
import com.fendenix.yaohs.main.page_home.live_2026.Live06Class;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import toast.ToastUtils;

public class Live06GoodsListView extends BaseLitsViewGroup {

    public Live06GoodsListView(Context context) {
        super(context);
    }

    public Live06GoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Live06GoodsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // The adapter starts with an empty list; rows arrive only through simpleRequestData.
        return new MultiItemAdapter(R.layout.re_list_live_goods_06, 28, new ArrayList());
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    /**
     * The search term sent with each request, empty by default. Set it before a refresh to filter
     * the list.
     */
    public String keyword = "";

    @Override
    public final void httpRequestData(int page) {
        // Without a player view or room info there is no room id to query, so the loading
        // indicator is cleared and nothing is fetched.
        if (Live06Class.getInstance().playerView == null || Live06Class.getInstance().roomInfo == null) {
            hideLoading();
            return;
        }

        HashMap map = new HashMap<>();
        var actId = Live06Class.getInstance().roomInfo.id;
        map.put("liveRoomId", actId);
        map.put("keyword", keyword);
        OKHttp.get(map, "https://live.shop.example/api/addons/live/goods/list", new StringCallBack<HttpRoot<List<LiveGoods>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<LiveGoods>>> response) {
                hideLoading();
                // Replaces the list with the response content. The same list then goes to the
                // listener with code 100, so the host can react to the loaded goods.
                simpleRequestData(response.body().content, 0, 0);

                // 获取数据发送回调
                getListener().onCallback(100, response.body().content);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<List<LiveGoods>>> response) {
                hideLoading();
                // A response that is not a business success shows the server's message as a toast
                // and leaves the list unchanged.
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onError(Response<HttpRoot<List<LiveGoods>>> response) {
                // Network errors only clear the loading indicator and keep the current rows.
                hideLoading();
            }
        });


    }

}
