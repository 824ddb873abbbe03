/*
 * Handles the ad list reply for HomeFragment by starting a Glide preload of the first entry's
 * image, with the path resolved through ImageLoader.resolveImageSource. What happens once the
 * image is ready is left to AdvertisementLoadListener, which receives this callback and the chosen
 * HomeItem. Later entries in the list are never read.
 */
package com.fendenix.yaohs.main.page_home.home.z_three_home;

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

//获取广告
class HomeItemCallBack extends StringCallBack<HttpRoot<XPageList<HomeItem>>>{

    final HomeFragment owner;

    public HomeItemCallBack(HomeFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    /**
     * Only the first ad is used. Its image is preloaded into Glide's resource disk cache, and
     * AdvertisementLoadListener reacts once loading finishes.
     */
    @Override
    public void onSuccessPerfect(Response<HttpRoot<XPageList<HomeItem>>> response) {
        if (!ListUtils.isEmpty(response.body().content.list)) {
            // Any exception from reading the entry or building the Glide request is swallowed
            // without logging, so a bad entry just means no ad appears.
            try {
                HomeItem mb = response.body().content.list.get(0);
                // The fragment may already be detached when the response arrives; Glide.with needs
                // a live Context.
                if (owner.getContext() == null) return;
                // preload() fetches and caches the image without binding it to a view, so nothing
                // is drawn at this point.
                Glide.with(owner.getContext())
                        .load(ImageLoader.resolveImageSource(mb.img))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .addListener(new AdvertisementLoadListener(this, mb))
                        .preload();
            } catch (Exception e) {

            }
        }
    }
}
