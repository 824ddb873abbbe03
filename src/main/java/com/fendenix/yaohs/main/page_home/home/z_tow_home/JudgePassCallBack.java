/*
 * Checks a JudgePass response for MainHomeFragment and may schedule a notice popup. When the
 * response asks for one, a DeferredTask of type 1 is queued on the owner's noticeHandler and shows
 * the message later. Other values and errors show nothing, and exceptions are logged.
 */
package com.fendenix.yaohs.main.page_home.home.z_tow_home;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.JudgePass;
import com.lzy.okgo.model.Response;

class JudgePassCallBack extends StringCallBack<HttpRoot<JudgePass>> {
    final MainHomeFragment owner;
    public JudgePassCallBack(MainHomeFragment o,Context ctx) {
        super(ctx); owner = o;
    }
    @Override
    public void onSuccessPerfect(Response<HttpRoot<JudgePass>> response) {
        try {
            JudgePass content = response.body().content;
            // Only is_tag 1 triggers the notice. It shows 9000 ms later on the owner's handler,
            // which drops it when the page goes.
            if(content.is_tag == 1){
                // The task casts this callback back to JudgePassCallBack to reach the owner's
                // context when it runs.
                owner.noticeHandler.postDelayed(new DeferredTask(this,content,1),9000);
            }
        }catch (Exception e){
            LogUtils.e(e);
        }

    }
    @Override
    public void onError(Response<HttpRoot<JudgePass>> response) {
    }
}
