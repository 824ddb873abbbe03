/*
 * Picks the home header colours from a list of HomeColorBean entries keyed by position and hands
 * them to a HomeUiTask. The task is posted to the fragment's tabLayout, so it is queued on that
 * view's thread instead of running inside this callback. Errors and onFinish do nothing, which
 * leaves the current colours in place.
 */
package com.fendenix.yaohs.main.page_home.home.z_one_home;

import app.util.ListUtils;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.HomeColorBean;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Reads the home colour settings and posts them to the tab layout's thread.
 */
class HomeColorCallBack extends StringCallBack<HttpRoot<List<HomeColorBean>>> {
    final HomeFragment fragment;

    public HomeColorCallBack(HomeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onError(Response<HttpRoot<List<HomeColorBean>>> response) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<HomeColorBean>>> response) {
        // An empty colour list leaves the current colours unchanged.
        if (!ListUtils.isEmpty(response.body().content)) {
            List<HomeColorBean> colorBeans = response.body().content;
            HomeColorBean bean1 = null;
            HomeColorBean bean2 = null;
            HomeColorBean bean3 = null;
            // For each position key the last matching entry wins; a null position throws here.
            for (int i = 0; i < colorBeans.size(); i++) {
                // Positions are compared with equals, so the match is exact and case-sensitive;
                // entries with any other key are skipped.
                if (colorBeans.get(i).position.equals("backgrandup")) {
                    bean1 = colorBeans.get(i);
                }
                if (colorBeans.get(i).position.equals("font")) {
                    bean2 = colorBeans.get(i);
                }
                if (colorBeans.get(i).position.equals("backgranddown")) {
                    bean3 = colorBeans.get(i);
                }
            }
            // Only the "backgrandup" and "font" entries are passed on; bean3 is collected but not
            // handed to the task.
            fragment.tabLayout.post(new HomeUiTask(fragment, 0, bean1, bean2));
        }
    }
}
