/*
 * Builds the drug-name section of the search hints for HuntHintFragment. A non-empty reply appends
 * a header row and one row per returned name to drugNameHints. Every success or error then bumps
 * pendingRequests, the counter shared with the factory and keyword callbacks, and calls
 * refreshHintList.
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
 * Callback for the drug-name suggestions, one of the three parallel requests.
 */
class DrugNameHintCallback extends StringCallBack<HttpRoot<List<HuntItemName>>> {
    final HuntHintFragment fragment;
    /**
     * The text that was searched; it is copied onto every entry row as its hunt key.
     */
    final String key;

    public DrugNameHintCallback(HuntHintFragment huntHintFragment, Context context, String key) {
        super(context);
        this.fragment = huntHintFragment;
        this.key = key;
    }

    @Override
    public void onError(Response<HttpRoot<List<HuntItemName>>> response) {
        // Errors also count toward the three replies, so one failed request does not stop the list
        // from being rebuilt.
        this.fragment.pendingRequests++;
        this.fragment.refreshHintList();
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<HuntItemName>>> response) {
        // The count goes up before the list is filled; refreshHintList only rebuilds after the
        // third reply has arrived.
        this.fragment.pendingRequests++;
        // An empty list adds no rows, though the reply was already counted.
        if (!ListUtils.isEmpty((Collection<?>) response.body().content)) {
            HuntHintData huntHintData = new HuntHintData();
            huntHintData.setItemType(1);
            // A group header row (item type 1) is added only when there are results, so an empty
            // section shows no title.
            huntHintData.setTitle("药品名");
            this.fragment.drugNameHints.add(huntHintData);
            for (int i = 0; i < response.body().content.size(); i++) {
                HuntHintData huntHintData2 = new HuntHintData();
                // Item type 2 marks an entry row under the type 1 header.
                huntHintData2.setItemType(2);
                huntHintData2.setHuntKey(this.key);
                // Type 0 makes onHintChosen search these entries by name with searchType 0.
                huntHintData2.setType(0);
                // The server's HuntItemName is stored as given.
                huntHintData2.setHuntMsg(response.body().content.get(i));
                this.fragment.drugNameHints.add(huntHintData2);
            }
        }
        this.fragment.refreshHintList();
    }
}
