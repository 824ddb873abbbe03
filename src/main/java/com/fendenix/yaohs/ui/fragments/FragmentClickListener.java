/*
 * Handles a click on an item of a list fragment, using the item's data and a mode fixed at
 * construction. Mode 0 treats the fragment as a GoldCoinListFragment and the data as a GoldCoinBg,
 * and posts its gold-coin amount to the exchange endpoint; GoldCoinExchangeCallback handles the
 * reply. Any other mode treats them as an OrderPeriodListFragment and an OrderPeriod, and opens
 * the cash register for that order. A fragment or data of the wrong type makes the cast throw.
 */
package com.fendenix.yaohs.ui.fragments;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fendenix.yaohs.base.BaseListXFragment;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.bean.common.GoldCoinBg;
import com.fendenix.yaohs.bean.common.OrderPeriod;
import com.fendenix.yaohs.module.pay_new.OrderPayTools;

import java.util.HashMap;

public final class FragmentClickListener implements View.OnClickListener {

    public final BaseListXFragment fragment;
    public final Object data;
    public final int mode;

    public FragmentClickListener(BaseListXFragment baseListXFragment, Object obj, int i) {
        mode = i;
        fragment = baseListXFragment;
        data = obj;
    }

    @Override
    public final void onClick(View view) {
        BaseListXFragment baseListXFragment = fragment;
        Object obj = data;
        switch (mode) {
            case 0:
                GoldCoinListFragment goldCoinListFragment = (GoldCoinListFragment) baseListXFragment;

                HashMap hashMap = new HashMap();
                // The only request field is the item's goldCoin value, sent under the key
                // goldCoins.
                hashMap.put("goldCoins", ((GoldCoinBg) obj).getGoldCoin());

                OKHttp.post(hashMap, "https://api.shop.example/api/ExchangeGoldCoins/exchange",
                        new GoldCoinExchangeCallback(goldCoinListFragment, goldCoinListFragment.getActivity()));
                return;
            default:

                OrderPeriodListFragment orderPeriodListFragment = (OrderPeriodListFragment) baseListXFragment;

                FragmentActivity orderActivity = orderPeriodListFragment.getActivity();
                OrderPeriod orderPeriod = (OrderPeriod) obj;
                OrderPayTools.openCashRegister(orderActivity, orderPeriod.getOrderId(), orderPeriod.getOrderNumber(), orderPeriod.getPayableAmount(), 2);
        }
    }
}
