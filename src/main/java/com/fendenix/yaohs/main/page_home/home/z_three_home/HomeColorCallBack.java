/*
 * Reads the color entries returned for the home header and sorts them by their position string. It
 * then posts one HomeUpdateTask of kind 2 to the owner's fragmentContainer, carrying the entry
 * found for "backgrandup". onError and onFinish are empty, so a failed request leaves the header
 * exactly as it was.
 */
package com.fendenix.yaohs.main.page_home.home.z_three_home;

import app.util.ListUtils;

import android.content.Context;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.HomeColorBean;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 获取端口颜色
 */
class HomeColorCallBack extends StringCallBack<HttpRoot<List<HomeColorBean>>>{

    /**
     * Callback that reads the color list and applies only the top entry to the home header.
     */
    final HomePageFragment owner;

    public HomeColorCallBack(HomePageFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<HomeColorBean>>> response) {
        // With an empty or null list, nothing is posted, so the header keeps its current look.
        if (!ListUtils.isEmpty(response.body().content)) {
            // All three start as null, and a position with no matching entry stays null after the
            // loop.
            HomeColorBean top = null, head = null, foot = null;
            List<HomeColorBean> priceBeans = response.body().content;
            // If a position appears more than once, the later entry wins.
            for (int i = 0; i < priceBeans.size(); i++) {
                // Each entry needs a non-null position, because equals is called on that field; a
                // null position would throw and nothing would be posted.
                if (priceBeans.get(i).position.equals("backgrandup")) {
                    top = priceBeans.get(i);
                }
                if (priceBeans.get(i).position.equals("font")) {
                    head = priceBeans.get(i);
                }
                // head and foot are collected here but never used afterwards; only top reaches the
                // UI.
                if (priceBeans.get(i).position.equals("backgranddown")) {
                    foot = priceBeans.get(i);
                }
            }
            // Posting to the container runs the update on the UI thread. Kind 2 falls into the
            // default color branch of HomeUpdateTask, and top may be null.
            owner.fragmentContainer.post(new HomeUpdateTask(owner, 2, top));
        }
    }

    /**
     * A failed request posts nothing, so the header keeps the colors from an earlier success.
     */
    @Override
    public void onError(Response<HttpRoot<List<HomeColorBean>>> response) {
    }

    @Override
    public void onFinish() {

    }
}
