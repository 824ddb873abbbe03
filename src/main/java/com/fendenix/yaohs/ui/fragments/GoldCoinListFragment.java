/*
 * Fills a list of gold-coin exchange options without any network call: requestData builds five
 * fixed GoldCoinBg entries and hands them to the list view. Each row is drawn from
 * item_activit_goldcoin by a FrameCallbackAdapter in mode 9, and the shared empty layout is shown
 * when the list has no rows.
 */
package com.fendenix.yaohs.ui.fragments;

import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseListXFragment;
import com.fendenix.yaohs.bean.common.GoldCoinBg;
import com.fendenix.yaohs.module.columncx.FrameCallbackAdapter;

import java.util.ArrayList;

public class GoldCoinListFragment extends BaseListXFragment {

    @Override
    public final void requestData(int i) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new GoldCoinBg(10, 4000));
        arrayList.add(new GoldCoinBg(20, 8000));
        arrayList.add(new GoldCoinBg(30, 12000));
        arrayList.add(new GoldCoinBg(40, 16000));
        arrayList.add(new GoldCoinBg(50, 20000));
        // The requested page is also passed in the slot where OrderPeriodCallback passes the total
        // page count, so page and page count are always equal here.
        listView.simpleRequestData(arrayList, i, i);
    }

    @Override
    public final BaseQuickAdapter setListAdapter() {
        return shortAdapter(R.layout.item_activit_goldcoin, new FrameCallbackAdapter(this, 9));
    }

    @Override
    public final View setListEmptyView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, listView, false);
    }
}
