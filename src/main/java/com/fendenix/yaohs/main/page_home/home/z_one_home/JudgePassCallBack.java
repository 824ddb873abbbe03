package com.fendenix.yaohs.main.page_home.home.z_one_home;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.JudgePass;
import com.lzy.okgo.model.Response;

/**
 * Checks a pass flag and, when set, shows a notice later.
 */
class JudgePassCallBack extends StringCallBack<HttpRoot<JudgePass>> {
    final HomeFragment fragment;

    public JudgePassCallBack(HomeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onError(Response<HttpRoot<JudgePass>> response) {
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<JudgePass>> response) {
        try {
            JudgePass pass = response.body().content;
            // Only is_tag 1 shows the notice; it waits 9000 ms, that is nine seconds, through
            // HomeTaskRunnable type 1, on the fragment's handler, which drops it when the page goes.
            if (pass.is_tag == 1) {
                fragment.noticeHandler.postDelayed(new HomeTaskRunnable(this, pass, 1), 9000);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
