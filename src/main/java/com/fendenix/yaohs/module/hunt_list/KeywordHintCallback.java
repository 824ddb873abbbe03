/*
 * Builds the keyword section of the search hints for HuntHintFragment. A non-empty reply appends a
 * header row and one row per returned keyword to keywordHints. Success and error alike bump the
 * shared pendingRequests and call refreshHintList, so this section joins the drug-name and
 * manufacturer ones in one rebuild.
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
 * Callback for the keyword suggestions, one of the three parallel requests.
 */
class KeywordHintCallback extends StringCallBack<HttpRoot<List<HuntItemName>>> {
    final HuntHintFragment fragment;
    /**
     * The searched text, stored on every keyword row as its hunt key.
     */
    final String key;

    public KeywordHintCallback(HuntHintFragment huntHintFragment, Context context, String key) {
        super(context);
        this.fragment = huntHintFragment;
        this.key = key;
    }

    @Override
    public void onError(Response<HttpRoot<List<HuntItemName>>> response) {
        // A failure still counts as an answer so that the counter can reach three.
        this.fragment.pendingRequests++;
        this.fragment.refreshHintList();
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<HuntItemName>>> response) {
        // Counted before the rows are built; refreshHintList acts only once all three replies are
        // in.
        this.fragment.pendingRequests++;
        // An empty reply leaves keywordHints unchanged, though it has already been counted.
        if (!ListUtils.isEmpty((Collection<?>) response.body().content)) {
            HuntHintData groupData = new HuntHintData();
            groupData.setItemType(1);
            // The header row appears only when there are keyword results.
            groupData.setTitle("关键词");
            this.fragment.keywordHints.add(groupData);
            for (int i = 0; i < response.body().content.size(); i++) {
                HuntHintData huntHintData = new HuntHintData();
                // Entry rows are type 2; only the header above is type 1.
                huntHintData.setItemType(2);
                huntHintData.setHuntKey(this.key);
                // Type 2 makes a chosen hint set customizedLabel from the entry's id.
                huntHintData.setType(2);
                huntHintData.setHuntMsg(response.body().content.get(i));
                this.fragment.keywordHints.add(huntHintData);
            }
        }
        this.fragment.refreshHintList();
    }
}
