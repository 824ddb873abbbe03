/*
 * Switches the signed-in user when an account row in SwitchActivity's list is tapped. It reads the
 * tapped AccountItem from the list adapter, shows the activity's loading view, and posts the
 * item's username and id. On full success it stores the returned content in UserSession, requests
 * a fresh user profile and restarts MainActivity in a new task. onFinish hides the loading view,
 * so the spinner shown before the request is cleared whenever the callback reaches onFinish.
 * Errors are reported through ToastUtils.showError.
 */
package com.fendenix.yaohs.main.page_min.switch_user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.min_bean.AccountItem;
import com.fendenix.yaohs.main.MainActivity;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import session.UserSession;
import toast.ToastUtils;

public final class AccountItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final SwitchActivity activity;

    public AccountItemClickListener(SwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SwitchActivity v = activity;
        // The row comes from the activity's own adapter by position, so the cast relies on the
        // list having been filled with AccountItem values through SwithListView.setData.
        AccountItem item = (AccountItem) v.listView.getAdapter().getData().get(position);

        v.showLoadingView();
        HashMap<String,Object> params = new HashMap<>();
        params.put("username",item.username);
        params.put("id",item.id);

        OKHttp.post(
                params,
                "https://mall.shop.example/api/user/common/changeUser",
                new StringCallBack<HttpRoot<String>>(v) {
                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                        ToastUtils.show("切换成功");
                        // UserSession is updated with the returned string before the profile
                        // refresh and the restart, so both come after the session change.
                        UserSession.update(response.body().content);
                        //刷新用户信息
                        PublicHttp.getInstance().getUpUser();
                        MainActivity.startNewTask(v);
                    }



                    @Override
                    public void onError(Response<HttpRoot<String>> response) {
                        ToastUtils.showError(response);
                    }

                    @Override
                    public void onFinish() {
                        v.hideLoadingView();
                    }
                }
        );

    }
}
