/*
 * Glide listener that opens a HomeAdvertisementPop for one home item once that item's
 * advertisement image has loaded. The pop-up gets its context from the owner of the
 * HomeItemCallBack passed in.
 */
package com.fendenix.yaohs.main.page_home.home.z_three_home;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.main.page_home.home.pop.HomeAdvertisementPop;

public final class AdvertisementLoadListener implements RequestListener {
    /**
     * Supplies the context for the pop-up through its owner field.
     */
    public final HomeItemCallBack parentListener;
    public final HomeItem item;

    public AdvertisementLoadListener(HomeItemCallBack parentListener, HomeItem item) {
        this.parentListener = parentListener;
        this.item = item;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // A failed load opens no pop-up, and returning false lets Glide run its usual failure
        // handling.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // A new pop-up is built on each successful load, so each ready callback shows its own
        // pop-up.
        HomeAdvertisementPop pop = new HomeAdvertisementPop(parentListener.owner.getContext(), 2, item);
        pop.show();
        // Returning false lets Glide still place the image on its target.
        return false;
    }
}
