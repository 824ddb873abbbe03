/*
 * Glide listener that opens the advertisement popup on the recharge finish page once the preloaded
 * ad image is ready. A failed image load opens nothing, so the page simply stays without an ad.
 */
package com.fendenix.yaohs.main.page_min.recharge.rec_pay;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.main.page_home.home.pop.HomeAdvertisementPop;

public final class AdvertisementLoadListener implements RequestListener<Drawable> {
    public final RecPayFinishActivity target;
    public final HomeItem item;

    public AdvertisementLoadListener(RecPayFinishActivity activity, HomeItem item) {
        this.target = activity;
        this.item = item;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        new HomeAdvertisementPop(this.target, 2, item).show();
        // Returning false in both callbacks leaves Glide to finish the request in its usual way.
        // The popup gets the finish activity as its context.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
