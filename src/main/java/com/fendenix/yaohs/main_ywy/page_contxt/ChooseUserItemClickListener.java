/*
 * Handles a tap on a user row by posting that user's id to the choose-user endpoint, storing the
 * returned token as the session token, and then asking the shared user refresher to reload user
 * info, whose completion is handled by ChooseUserSwitchListener. The activity's loading view is
 * shown before the request and hidden in onFinish whatever the outcome.
 */
package com.fendenix.yaohs.main_ywy.page_contxt;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.ywy.YwyUserBean;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import session.UserSession;
import toast.ToastUtils;

public final class ChooseUserItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    private final ChooseUserActivity activity;

    ChooseUserItemClickListener(ChooseUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the activity's list adapter, not from the adapter argument, so
        // position must index into the data of the adapter attached in
        // ChooseUserActivity.initListener.
        YwyUserBean bean = (YwyUserBean) activity.listView.getAdapter().getData().get(position);
        activity.showLoadingView();
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", bean.id);
        OKHttp.post(
                params, "https://shop.example/api/user/common/chooseUser",
                new StringCallBack<HttpRoot<String>>(activity) {
                    @Override
                    public void onError(Response<HttpRoot<String>> response) {
                        ToastUtils.showError(response);
                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                        String userToken = response.body().content;
                        // 登录用户
                        UserSession.saveToken(userToken);
                        // 刷新更新用户信息
                        PublicHttp.getInstance().getUpUser().setOnViewChangeListener(new ChooseUserSwitchListener(activity));
                    }

                    @Override
                    public void onFinish() {
                        activity.hideLoadingView();
                    }
                }
        );
    }
}
