/*
 * Listens to a Glide image load for a home item: when the image is ready it opens a
 * HomeAdvertisementPop for that item, using the context reached through the owner callback's own
 * owner. A failed load shows nothing.
 */
package com.fendenix.yaohs.main.page_home.home.z_tow_home;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.main.page_home.home.pop.HomeAdvertisementPop;

public final class AdLoadListener implements RequestListener{
    public final HomeItemCallBack owner;
    public final HomeItem item;

    public AdLoadListener(HomeItemCallBack owner, HomeItem item) {
        this.owner = owner;
        this.item = item;
    }

    /**
     * Returning false lets Glide still set the image on its target, so the pop is shown in
     * addition to the normal load.
     */
    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        (new HomeAdvertisementPop(this.owner.owner.getContext(), 2, new Object[]{this.item})).show();
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        return false;
    }
}
