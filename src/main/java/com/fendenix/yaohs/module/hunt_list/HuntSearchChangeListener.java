/*
 * Handles three callback codes from the search box. Code 100 submits the typed text, 101 reacts to
 * text changes by clearing or requesting suggestions, and 102 goes back. Submitted text becomes a
 * type -1 hint that is saved to history before onHintChosen routes it. Suggestions come from three
 * posts to the same suggest endpoint, each with its own callback named for one hint list.
 */
package com.fendenix.yaohs.module.hunt_list;

import android.text.TextUtils;

import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.hunt_bean.HuntHintData;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;

import toast.ToastUtils;

import java.util.HashMap;

public final class HuntSearchChangeListener implements OnAppListener.OnViewChangeListener {
    public final HuntNewActivity activity;

    public HuntSearchChangeListener(HuntNewActivity huntActivity) {
        this.activity = huntActivity;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        HuntNewActivity activity = this.activity;
        switch (i) {
            case 100:
                String edt = activity.searchView.getEdt();
                // Empty text only shows a hint toast and stops, so nothing is saved or routed.
                if (edt.length() <= 0) {
                    ToastUtils.show("名称|首拼|厂家|编号|条码");
                    return;
                }
                HuntHintData huntHintData = new HuntHintData();
                huntHintData.setType(-1);
                huntHintData.getHuntMsg().setName(edt);
                activity.flexboxView.saveHistory(huntHintData);
                activity.flexboxView.refreshHistory();
                activity.onHintChosen(huntHintData);
                return;
            case 101:
                String keyword = (String) objArr[0];
                HuntHintFragment hintFragment = activity.hintFragment;
                // The keyword is stored before any request so that refreshHintList can hide the
                // panel once the text is emptied.
                hintFragment.keyword = keyword;
                // Empty text clears all four lists and hides the panel without sending any
                // request.
                if (TextUtils.isEmpty(keyword)) {
                    hintFragment.allHints.clear();
                    hintFragment.drugNameHints.clear();
                    hintFragment.factoryHints.clear();
                    hintFragment.keywordHints.clear();
                    hintFragment.hintAdapter.setNewData(hintFragment.allHints);
                    hintFragment.getRootView().setVisibility(8);
                    return;
                }
                // Each suggestion list is emptied just before its request is sent. pendingRequests
                // is not reset here.
                hintFragment.drugNameHints.clear();
                HashMap hashMap = new HashMap<>();
                // The first two maps are filled by CommonHelper.putTwoEntries, with 0 and 1 as the
                // value that differs between them. The third sets channelType and searchType to 2
                // directly, and every map also carries keyWords.
                CommonHelper.putTwoEntries(2, hashMap, "channelType", 0, "searchType");
                hashMap.put("keyWords", keyword);
                // The keyword is also passed into each callback, along with the fragment and its
                // context.
                OKHttp.post(hashMap, "https://mall.pharmacy.example/api/goods/search/suggest", new DrugNameHintCallback(hintFragment, hintFragment.getContext(), keyword));
                hintFragment.factoryHints.clear();
                HashMap hashMap2 = new HashMap<>();
                CommonHelper.putTwoEntries(2, hashMap2, "channelType", 1, "searchType");
                hashMap2.put("keyWords", keyword);
                OKHttp.post(hashMap2, "https://mall.pharmacy.example/api/goods/search/suggest", new FactoryHintCallback(hintFragment, hintFragment.getContext(), keyword));
                hintFragment.keywordHints.clear();
                HashMap hashMap3 = new HashMap<>();
                Integer num = 2;
                hashMap3.put("channelType", num);
                hashMap3.put("searchType", num);
                hashMap3.put("keyWords", keyword);
                OKHttp.post(hashMap3, "https://mall.pharmacy.example/api/goods/search/suggest", new KeywordHintCallback(hintFragment, hintFragment.getContext(), keyword));
                return;
            case 102:
                // Code 102 acts like the system back button, and other codes are ignored.
                activity.onBackPressed();
                return;
            default:
                return;
        }
    }
}
