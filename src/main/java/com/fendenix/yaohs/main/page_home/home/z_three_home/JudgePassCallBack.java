package com.fendenix.yaohs.main.page_home.home.z_three_home;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.JudgePass;
import com.lzy.okgo.model.Response;

class JudgePassCallBack extends StringCallBack<HttpRoot<JudgePass>>{

    final HomePageFragment owner;

    public JudgePassCallBack(HomePageFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }


    @Override
    public void onSuccessPerfect(Response<HttpRoot<JudgePass>> response) {
        try {
            JudgePass data = response.body().content;
            // A popup appears only when is_tag is 1, and it is shown 9000 ms (9 s) later, through
            // the owner's handler, which drops it when the page goes.
            if (data.is_tag == 1) {
                // Kind 1 expects the owner to be this callback, because it reads owner.owner for
                // the Context.
                owner.noticeHandler.postDelayed(new HomeUpdateTask(this, 1, data), 9000);
            }
        }catch (Exception e){
            LogUtils.e(e);
        }
    }

    @Override
    public void onError(Response<HttpRoot<JudgePass>> response) {
    }
}
