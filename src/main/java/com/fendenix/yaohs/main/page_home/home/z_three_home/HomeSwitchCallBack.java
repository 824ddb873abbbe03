/*
 * Applies the home venue switch to HomePageFragment. The switch decides whether htmlView loads the
 * venue URL, whether homeCheckView shows its venue layout, and which tab starts selected. The
 * owner's loaded flag is state shared with the fragment: this callback sets it after its first
 * success and reads it on every later one.
 */
package com.fendenix.yaohs.main.page_home.home.z_three_home;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.HomeSwitchBean;
import com.lzy.okgo.model.Response;

/**
 * 获取首页开关
 */
class HomeSwitchCallBack extends StringCallBack<HttpRoot<HomeSwitchBean>> {

    final HomePageFragment owner;

    public HomeSwitchCallBack(HomePageFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    /**
     * A switch value of 1 opens the venue: its URL is loaded and the venue button is shown.
     */
    @Override
    public void onSuccessPerfect(Response<HttpRoot<HomeSwitchBean>> response) {
        // Any value other than 1, including 0, counts as closed.
        boolean isOpen = response.body().content.appMainVenueSwitch == 1;
        if (isOpen) {
            owner.htmlView.loadUrl(response.body().content.appMainVenueUrl);
        }
        owner.homeCheckView.setLayoutVisible(isOpen);
        // The title is set even when the venue is closed, so the view always carries the latest
        // title the server sent.
        owner.homeCheckView.setTitle(response.body().content.appMainVenueTitle);
        // The loaded flag means the initial button is selected only on the first success, so later
        // refreshes don't override the user's choice: 1 is the venue, 2 is the other.
        if (!owner.loaded) {
            owner.homeCheckView.selectTab(isOpen ? 1 : 2);
            owner.loaded = true;
        }
    }


    @Override
    public void onError(Response<HttpRoot<HomeSwitchBean>> response) {
        // On error the venue is hidden and button 2 is forced, whatever loaded says.
        owner.homeCheckView.setLayoutVisible(false);
        owner.homeCheckView.selectTab(2);
    }

    @Override
    public void onFinish() {
    }
}
