/*
 * Builds the manufacturer section of the search hints for HuntHintFragment. A non-empty reply
 * appends a header row and one row per returned manufacturer to factoryHints. Each success or
 * error bumps pendingRequests, the counter it shares with the drug-name and keyword callbacks, and
 * calls refreshHintList.
 */
package com.fendenix.yaohs.module.hunt_list;

import app.util.ListUtils;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.hunt_bean.HuntHintData;
import com.fendenix.yaohs.bean.hunt_bean.HuntItemName;
import com.lzy.okgo.model.Response;

import java.util.Collection;
import java.util.List;

/**
 * Callback for the manufacturer suggestions, one of the three parallel requests.
 */
class FactoryHintCallback extends StringCallBack<HttpRoot<List<HuntItemName>>> {
    final HuntHintFragment fragment;
    /**
     * The searched text, copied onto every entry row as its hunt key.
     */
    final String key;

    public FactoryHintCallback(HuntHintFragment huntHintFragment, Context context, String key) {
        super(context);
        this.fragment = huntHintFragment;
        this.key = key;
    }

    @Override
    public void onError(Response<HttpRoot<List<HuntItemName>>> response) {
        // Errors still count, so the combined list is rebuilt even when this request fails.
        this.fragment.pendingRequests++;
        this.fragment.refreshHintList();
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<HuntItemName>>> response) {
        // Counted first; the rebuild waits until all three requests have answered.
        this.fragment.pendingRequests++;
        // An empty list adds nothing, yet the reply has already been counted above.
        if (!ListUtils.isEmpty((Collection<?>) response.body().content)) {
            HuntHintData huntHintData = new HuntHintData();
            huntHintData.setItemType(1);
            // The header row is added only if the reply holds at least one entry.
            huntHintData.setTitle("厂家名");
            this.fragment.factoryHints.add(huntHintData);
            for (int i = 0; i < response.body().content.size(); i++) {
                HuntHintData huntHintData2 = new HuntHintData();
                // Type 2 rows are the entries listed under the type 1 header.
                huntHintData2.setItemType(2);
                huntHintData2.setHuntKey(this.key);
                // Type 1 makes onHintChosen search these entries with searchType 1.
                huntHintData2.setType(1);
                huntHintData2.setHuntMsg(response.body().content.get(i));
                this.fragment.factoryHints.add(huntHintData2);
            }
        }
        this.fragment.refreshHintList();
    }
}
