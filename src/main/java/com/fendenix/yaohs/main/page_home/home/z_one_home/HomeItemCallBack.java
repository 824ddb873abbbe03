/*
 * Takes the first entry of a home ad list and asks Glide to preload its image into the disk cache
 * for the fragment's context. The reaction to a loaded image is left to HomeAdLoadListener, which
 * receives this callback and the chosen item. Nothing happens for an empty list, a detached
 * fragment, or any exception while starting the load.
 */
package com.fendenix.yaohs.main.page_home.home.z_one_home;

import app.util.ListUtils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageList;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.tools.ImageLoader;
import com.lzy.okgo.model.Response;

/**
 * Preloads the first ad image into Glide's disk cache; HomeAdLoadListener acts once it is loaded.
 */
class HomeItemCallBack extends StringCallBack<HttpRoot<XPageList<HomeItem>>> {
    final XNewHomeFragment fragment;

    public HomeItemCallBack(XNewHomeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<XPageList<HomeItem>>> response) {
        if (!ListUtils.isEmpty(response.body().content.list)) {
            try {
                // Only index 0 is used; later ads in the list are ignored.
                HomeItem homeItem = response.body().content.list.get(0);
                // A detached fragment has no context, so the preload is skipped.
                if (fragment.getContext() != null) {
                    // RESOURCE caches the decoded image, so a later display of the same request
                    // needs no new download.
                    Glide.with(fragment.getContext()).load(ImageLoader.resolveImageSource(homeItem.img)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).addListener(new HomeAdLoadListener(this, homeItem)).preload();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
