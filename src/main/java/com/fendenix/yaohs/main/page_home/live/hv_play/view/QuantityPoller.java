/*
 * Runs the repeating stock check for PrivaTroListView on the view's Handler. Each run collects the
 * goods ids shown in the adapter and posts them with the room id to the quantity endpoint. The
 * callback writes quantities and basket status back into those goods, then posts the next run. The
 * view owns the schedule: the poller reposts only while view.handler is set and
 * view.quantityPoller is this instance, so clearing either field stops the loop.
 */
package com.fendenix.yaohs.main.page_home.live.hv_play.view;

import app.util.ListUtils;

import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.live_bean.LiveGoods;
import com.fendenix.yaohs.bean.live_bean.VGoodsQuant;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Polls stock quantities for the goods shown in a PrivaTroListView, re-posting itself every 10
 * seconds through the view's handler.
 */
public final class QuantityPoller implements Runnable {
    /**
     * The adapter data, room id and handler are all read from the view at the moment of use, never
     * cached here.
     */
    public final PrivaTroListView view;

    public QuantityPoller(PrivaTroListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // With no goods shown yet (the list still loading) nothing is asked; the next poll is
        // scheduled as after an answer, so polling goes on once the goods are in.
        if (ListUtils.isNullOrEmpty(view.getAdapter().getData())) {
            if (view.handler != null && view.quantityPoller == this) {
                view.handler.postDelayed(view.quantityPoller, 10000);
            }
            return;
        }

        // Ids are sent in adapter order, and the answer is matched against that same order.
        List<LiveGoods> list = ListUtils.toList(view.getAdapter().getData());
        List<Integer> goodId = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            goodId.add(list.get(i).getGoods_id());
        }

        HashMap<Object, Object> temp = new HashMap<>();
        temp.put("liveRoomId", view.liveRoomId);
        temp.put("goodsId", goodId);
        OKHttp.post(JSONTools.toJSON(temp),
                "https://shop.example/api/addons/live/goods/quantity", new StringCallBack<HttpRoot<List<VGoodsQuant>>>(view.getContext()) {
                    @Override
                    public void onError(Response<HttpRoot<List<VGoodsQuant>>> response) {
                        // polling stops once the view has released its handler
                        if (view.handler != null && view.quantityPoller == QuantityPoller.this) {
                            view.handler.postDelayed(view.quantityPoller, 10000);
                        }

                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<List<VGoodsQuant>>> response) {
                        List<VGoodsQuant> content = response.body().content;
                        // Checked before any write. If the adapter was reloaded while the request
                        // was out, the answer is neither applied nor pushed to the list, but the
                        // loop still goes on.
                        boolean current = isCurrent(list);
                        if (current && !ListUtils.isEmpty(content)) {
                            for (int i = 0; i < content.size(); i++) {
                                // A quantity lands only on an item whose id equals the answered id
                                // at the same position; mismatched positions are skipped.
                                if (list.get(i).getGoods_id() == content.get(i).goodsId) {
                                    list.get(i).setQuantity(content.get(i).quantity);

                                    if (list.get(i).getQuantity()<list.get(i).getMaximum()){
                                        list.get(i).setCartBasketStatus(2);  //有货可购买
                                    }else {
                                        // Reached when quantity is at or above maximum, so the
                                        // answer's buy flag decides the status: 1 gives 0, 0 gives
                                        // 1, and any other value leaves it unchanged. For example,
                                        // quantity 10, maximum 10 and buy 0 give status 1.
                                        if (content.get(i).buy==1){
                                            list.get(i).setCartBasketStatus(0);   //直播专享
                                        }
                                        if (content.get(i).buy==0){
                                            list.get(i).setCartBasketStatus(1);  //已售完
                                        }
                                    }
                                }
                            }
                        }
                        if (current) {
                            view.simpleRequestData(list, 0, 0);
                        }
                        // Schedules the next poll 10 seconds later, but only while the view still
                        // holds its handler and this poller is still the view's poller.
                        if (view.handler != null && view.quantityPoller == QuantityPoller.this) {
                            view.handler.postDelayed(view.quantityPoller, 10000);
                        }
                    }
                });
    }

    /**
     * True only when the adapter still holds the very same goods objects, in the same number and
     * order, as the list the request was built from. Equal content held in new objects counts as
     * changed.
     */
    private boolean isCurrent(List<LiveGoods> list) {
        if (ListUtils.isNullOrEmpty(view.getAdapter().getData())) {
            return false;
        }
        List<LiveGoods> data = ListUtils.toList(view.getAdapter().getData());
        if (data == null || data.size() != list.size()) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (data.get(i) != list.get(i)) {
                return false;
            }
        }
        return true;
    }
}
