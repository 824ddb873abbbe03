/*
 * Configures HomeFragment's main-venue area from the switch reply. A switch value of 1 loads
 * appMainVenueUrl into htmlView and shows the check view's layout; any other value hides that
 * layout. The fragment's loaded flag makes the initial tab choice happen once across replies.
 */
package com.fendenix.yaohs.main.page_home.home.z_one_home;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.HomeSwitchBean;
import com.lzy.okgo.model.Response;

/**
 * Applies the main-venue switch: page URL, switch state and title of the check view.
 */
class HomeSwitchCallBack extends StringCallBack<HttpRoot<HomeSwitchBean>> {
    final HomeFragment fragment;

    public HomeSwitchCallBack(HomeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<HomeSwitchBean>> response) {
        if (response.body().content.appMainVenueSwitch == 1) {
            fragment.htmlView.loadUrl(response.body().content.appMainVenueUrl);
        }
        // Example: switch 1 shows the layout and, on the first reply, selects tab 1; switch 0
        // hides it and selects tab 2.
        fragment.checkView.setLayoutVisible(response.body().content.appMainVenueSwitch == 1);
        fragment.checkView.setTitle(response.body().content.appMainVenueTitle);
        // The initial state is set only on the first response, so later refreshes don't override
        // what the user chose.
        if (!fragment.loaded) {
            fragment.checkView.selectTab(response.body().content.appMainVenueSwitch == 1 ? 1 : 2);
            fragment.loaded = true;
        }
    }

    @Override
    public void onError(Response<HttpRoot<HomeSwitchBean>> response) {
        // On error the switch is reported closed and state 2 is shown.
        fragment.checkView.setLayoutVisible(false);
        fragment.checkView.selectTab(2);
    }
}
