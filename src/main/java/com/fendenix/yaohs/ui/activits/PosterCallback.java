/*
 * Handles a response whose content maps names to HomeUnit entries. On full success it hands the
 * "tieredPoster" entry's items to the activity's AdvFragment, on other success it shows the server
 * message, and errors are ignored.
 */
package com.fendenix.yaohs.ui.activits;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.HomeUnit;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.HashMap;

class PosterCallback extends StringCallBack<HttpRoot<HashMap<String, HomeUnit>>> {
    private final GoldCoinChangeActivity activity;

    public PosterCallback(GoldCoinChangeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<HashMap<String, HomeUnit>>> response) {
        ToastUtils.show(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<HashMap<String, HomeUnit>>> response) {
        HashMap<String, HomeUnit> re = response.body().content;
        // Expects the server map to contain this key, and expects advFragment to have been set
        // already by onCreateUI.
        HomeUnit unit = re.get("tieredPoster");
        activity.advFragment.setDatas(unit.getItems());
    }

    @Override
    public void onError(Response<HttpRoot<HashMap<String, HomeUnit>>> response) {

    }
}
