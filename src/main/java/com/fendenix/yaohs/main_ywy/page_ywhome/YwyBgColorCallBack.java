/*
 * Applies the background style response. Every entry whose position is "backgrandup" loads its
 * image into the fragment's background image view and sets the background layout's color. Errors
 * and completion are ignored.
 */
package com.fendenix.yaohs.main_ywy.page_ywhome;

import app.util.ListUtils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.HomeColorBean;
import com.fendenix.yaohs.tools.ImageLoader;
import com.lzy.okgo.model.Response;

import java.util.List;

 class YwyBgColorCallBack extends StringCallBack<HttpRoot<List<HomeColorBean>>> {

    final YwyHomeFragment fragment;
    public YwyBgColorCallBack(YwyHomeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<HomeColorBean>>> response) {
        if (!ListUtils.isEmpty(response.body().content)) {
            List<HomeColorBean> items = response.body().content;

            for (int i = 0; i < items.size(); i++) {
                // Entries are applied in list order, so when several match the last one wins; an
                // entry with a null position throws here.
                if (items.get(i).position.equals("backgrandup")) {
                    HomeColorBean item = items.get(i);
                    ImageLoader.loadResolved(fragment.bgImageView, item.img);
                    // An empty color falls back to "#ffffff"; Color.parseColor throws
                    // IllegalArgumentException on a string it cannot parse.
                    fragment.bgColorLayout.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(item.color) ? "#ffffff" : item.color));
                }
            }
        }
    }

    @Override
    public void onError(Response<HttpRoot<List<HomeColorBean>>> response) {

    }

    @Override
    public void onFinish() {

    }
}
