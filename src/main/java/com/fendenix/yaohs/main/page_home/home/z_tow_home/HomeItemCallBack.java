/*
 * Fetches home items for HomeContentFragment. When the page list is not empty, it preloads the
 * first item's image with Glide and caches the decoded resource on disk. The AdLoadListener built
 * from this callback and the item acts once loading ends. Nothing loads when the list is empty or
 * the fragment has no context, and any exception is dropped.
 */
package com.fendenix.yaohs.main.page_home.home.z_tow_home;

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

class HomeItemCallBack extends StringCallBack<HttpRoot<XPageList<HomeItem>>> {

    public HomeItemCallBack(HomeContentFragment o, Context ctx) {
        super(ctx); owner = o;
    }

    final HomeContentFragment owner;

    @Override
    public void onSuccessPerfect(Response<HttpRoot<XPageList<HomeItem>>> response) {
        if (ListUtils.isEmpty(response.body().content.list)) return;

        try {
            final HomeItem item = response.body().content.list.get(0);
            final Context ctx = owner.getContext();
            // getContext returns null when the fragment is not attached, and Glide.with needs a
            // context.
            if (ctx == null) return;

            // preload the first item's image; the listener acts once it is ready
            Glide.with(ctx).load(ImageLoader.resolveImageSource(item.img))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .addListener(new AdLoadListener(this,item)).preload();
        } catch (Exception e) { }
    }
}
