/*
 * Lists the goods on sale in one live room and keeps their stock figures fresh while the view is
 * on screen. httpRequestData loads the goods, keeps them in goods, stores their count in
 * LiveManager and reports them to the listener. Each time the window becomes visible, a new
 * Handler and QuantityPoller are made and the first poll runs 350 ms later. Hiding or detaching
 * the view clears both fields, which ends the poller's loop.
 */
package com.fendenix.yaohs.main.page_home.live.hv_play.view;

import app.util.ListUtils;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.live_bean.LiveGoods;
import com.fendenix.yaohs.bean.live_bean.VGoodsQuant;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;
import com.lzy.okgo.model.Response;

import live.LiveManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PrivaTroListView extends BaseLitsViewGroup {

    public PrivaTroListView(Context context) {
        super(context);
    }

    public PrivaTroListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrivaTroListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new MultiItemAdapter(R.layout.re_play_shop_list, 9, new ArrayList());
    }

    @Override
    public final int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    /**
     * Read by httpRequestData, fetchQuantities and QuantityPoller whenever they build a request.
     */
    public int liveRoomId = 0;

    public void setIds(int ids) {
        this.liveRoomId = ids;
        refreshLoading();
    }

    /**
     * The last list received from the goods endpoint, null until the first answer. fetchQuantities
     * compares against this reference to notice a reload.
     */
    public List<LiveGoods> goods;

    /**
     * Never returns null, so the count stored in LiveManager is 0 before any goods arrive.
     */
    public List<LiveGoods> getList() {
        if (ListUtils.isEmpty(goods)) {
            return new ArrayList<>();
        }
        return goods;
    }

    @Override
    public final void httpRequestData(int page) {

        HashMap<Object, Object> temp = new HashMap<>();
        temp.put("liveRoomId", liveRoomId);
        temp.put("keyword", "");
        OKHttp.get(temp, "https://shop.example/api/addons/live/goods/list", new StringCallBack<HttpRoot<List<LiveGoods>>>(getContext()) {
            @Override
            public void onError(Response<HttpRoot<List<LiveGoods>>> response) {

            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<LiveGoods>>> response) {
                // goods is set before the count is taken, so floatState reflects this answer; two
                // goods give 2.
                goods = response.body().content;
                LiveManager.getInstance().floatState = getList().size();
                simpleRequestData(response.body().content, 0, 0);
                getListener().onCallback(112, response.body().content);
            }
        });

    }

    /**
     * Set and cleared together; QuantityPoller posts again only while handler is non-null and
     * quantityPoller is itself.
     */
    public QuantityPoller quantityPoller;
    public Handler handler;

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any handler left over from an earlier visible state is torn down first, so a new loop is
        // never stacked on an old one.
        if (visibility == View.VISIBLE) {
            if (handler != null) {
                handler.removeCallbacks(quantityPoller);
                handler.removeCallbacksAndMessages(null);
                quantityPoller = null;
                handler = null;
            }

            if (handler == null) {
                handler = new Handler();
                quantityPoller = new QuantityPoller(this);
                handler.postDelayed(quantityPoller, 350);
            }
        } else {
            // Clearing the poller here also stops an in-flight poll from rescheduling itself when
            // its answer arrives.
            if (handler != null) {
                handler.removeCallbacks(quantityPoller);
                handler.removeCallbacksAndMessages(null);
                quantityPoller = null;
                handler = null;
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            handler.removeCallbacks(quantityPoller);
            handler.removeCallbacksAndMessages(null);
            quantityPoller = null;
            handler = null;
        }
    }

    /**
     * Asks once for the stock of the goods now in the adapter, and sends nothing when the adapter
     * is empty.
     */
    public final void fetchQuantities() {

        if (ListUtils.isNullOrEmpty(getAdapter().getData())){
            return;
        }

        List<LiveGoods> list = ListUtils.toList(getAdapter().getData());
        List<Integer> goodId = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            goodId.add(list.get(i).getGoods_id());
        }


        HashMap<Object, Object> temp = new HashMap<>();
        temp.put("liveRoomId", liveRoomId);
        temp.put("goodsId", goodId);
        // Taken when the request is sent. The answer is dropped if the goods list or the room has
        // changed by the time it arrives, for example after setIds moved to another room.
        final List<LiveGoods> shown = goods;
        final int roomId = liveRoomId;
        OKHttp.post(JSONTools.toJSON(temp),
                "https://shop.example/api/addons/live/goods/quantity", new StringCallBack<HttpRoot<List<VGoodsQuant>>>(getContext()) {

                    @Override
                    public void onError(Response<HttpRoot<List<VGoodsQuant>>> response) {

                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<List<VGoodsQuant>>> response) {
                        if (shown != goods || roomId != liveRoomId) {
                            return;
                        }
                        List<VGoodsQuant> content = response.body().content;
                        if (!ListUtils.isEmpty(content)) {
                            // Answers are matched by position, and a quantity is applied only
                            // where the ids agree. With shown ids 5 and 7 and answers for 5 and 9,
                            // only the first item is updated.
                            for (int i = 0; i < content.size(); i++) {
                                if (list.get(i).getGoods_id() == content.get(i).goodsId) {
                                    list.get(i).setQuantity(content.get(i).quantity);

                                    // For quantity 3 and maximum 10 the status becomes 2. Items at
                                    // or above maximum keep their status here.
                                    if (list.get(i).getQuantity()< list.get(i).getMaximum()){
                                        list.get(i).setCartBasketStatus(2);  //有货可购买
                                    }
                                }
                            }
                        }
                        // The list goes back to the base class even when the answer was empty.
                        simpleRequestData(list, 0, 0);
                    }

                });
    }
}
