/*
 * Reads the home colour settings and posts them to MainHomeFragment's top view. On success it
 * scans the list for the positions "backgrandup", "font" and "backgranddown". It then posts a
 * HomeUiTask of type 1, carrying the up and font entries, to run on stateTopView's thread. A null
 * or empty list posts nothing, and errors are ignored.
 */
package com.fendenix.yaohs.main.page_home.home.z_tow_home;

import app.util.ListUtils;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.HomeColorBean;
import com.fendenix.yaohs.main.page_home.home.z_one_home.HomeUiTask;
import com.lzy.okgo.model.Response;

import java.util.List;

class HomeColorCallBack extends StringCallBack<HttpRoot<List<HomeColorBean>>> {
    final MainHomeFragment owner;
    public HomeColorCallBack(MainHomeFragment o,Context context) {
        super(context);
        owner = o;
    }
    @Override
    public void onError(Response<HttpRoot<List<HomeColorBean>>> response) {


    }
    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<HomeColorBean>>> response) {
        if(!ListUtils.isEmpty(response.body().content)){
            List<HomeColorBean>data=response.body().content;
            HomeColorBean upC=null;
            HomeColorBean downC=null;
            HomeColorBean font=null;
            // With duplicate positions the later entry wins; a position that is absent leaves its
            // variable null, and that null is what HomeUiTask receives.
            for (int i = 0; i < data.size(); i++) {
                if(data.get(i).position.equals("backgrandup")){
                    upC=data.get(i);
                }
                if(data.get(i).position.equals("font")){
                    font=data.get(i);
                }
                if(data.get(i).position.equals("backgranddown")){
                    downC=data.get(i);
                }
            }

            // Posting queues the update on the view's message queue instead of changing the UI
            // inside the callback.
            owner.stateTopView.post(new HomeUiTask(owner,1,upC,font));
        }
    }
    @Override
    public void onFinish() {

    }
}
