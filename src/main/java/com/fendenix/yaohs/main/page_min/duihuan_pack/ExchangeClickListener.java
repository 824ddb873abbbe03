/*
 * Confirms a red-packet exchange chosen in ReadPackActivity. A click sends the packet id to the
 * exchange endpoint while a loading view is shown. On success it requests the points page again
 * and puts the new point total, packet list and rule list into the activity's fields and adapters.
 * The loading view opened here is closed by whichever callback ends the chain, so every error or
 * message branch hides it.
 */
package com.fendenix.yaohs.main.page_min.duihuan_pack;

import android.view.View;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.redp_bean.ReadPckBean;
import com.fendenix.yaohs.bean.redp_bean.ReadRoot;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import toast.ToastUtils;

/**
 * Confirm action handed to the XXPopup by PackItemClickListener; data is the packet the user
 * tapped, and owner gives access to the activity.
 */
public final class ExchangeClickListener implements View.OnClickListener {
    public final PackItemClickListener owner;
    public final ReadPckBean data;

    public ExchangeClickListener(PackItemClickListener owner, ReadPckBean data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // The packet's numeric id, turned into text for the packet_id parameter.
        String s = CommonHelper.appendIntAndString(new StringBuilder(), data.id, "");
        int i = ReadPackActivity.DEFAULT_ID;
        ReadPackActivity activity = owner.activity;
        activity.showLoadingView();
        HashMap map = new HashMap();
        map.put("packet_id", s);
        OKHttp.get(map, "https://shop.example/api/person/redPacket/exchange", new StringCallBack<HttpRoot<String>>(MyApp.instance) {
            @Override
            public void onError(Response<HttpRoot<String>> response) {
                // A failure only closes the loading view; no message is shown.
                activity.hideLoadingView();
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<String>> response) {
                activity.hideLoadingView();
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                // The exchange success does not hide the loading view itself; the reload below
                // keeps it up until one of its own callbacks closes it.
                ReadPackActivity activity1 = activity;
                int i = ReadPackActivity.DEFAULT_ID;
                activity1.getClass();
                // reload points and packets after a successful exchange
                OKHttp.get("https://shop.example/api/person/PointsHomePage/hongbao", new StringCallBack<HttpRoot<ReadRoot>>(MyApp.instance) {
                    @Override
                    public void onError(Response<HttpRoot<ReadRoot>> response) {
                        activity.hideLoadingView();
                    }

                    @Override
                    public void onSuccessOther(Response<HttpRoot<ReadRoot>> response) {
                        activity.hideLoadingView();
                        ToastUtils.show(response.body().message);
                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<ReadRoot>> response) {
                        activity.hideLoadingView();
                        activity.priceText.setText(response.body().content.point + "");
                        // The new lists replace the activity fields as well as the adapter data,
                        // because PackItemClickListener reads activity.packets by tapped position
                        // and must see the same list the grid shows.
                        activity.packets = response.body().content.packet;
                        activity.rules = response.body().content.rule;
                        activity.packAdapter.setNewData(activity.packets);
                        activity.ruleAdapter.setNewData(activity.rules);

                    }
                });
                // Shown as soon as the reload request is queued, before its reply arrives.
                ToastUtils.show("兑换成功");
            }
        });
    }
}
