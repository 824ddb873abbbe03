/*
 * Glide listener for the draw-image preload: once the image is ready it opens HomePlacePop over
 * the finish activity, with the DrawBean as the popup's only argument, and a failed load opens
 * nothing.
 */
package com.fendenix.yaohs.module.pay_new.cash_finish;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fendenix.yaohs.bean.pay_bean.DrawBean;
import com.fendenix.yaohs.module.pay_new.pop.HomePlacePop;

public final class CashPayDrawListener implements RequestListener {
    public final CashPayDrawCallback callback;
    public final DrawBean drawBean;

    public CashPayDrawListener(CashPayDrawCallback callback, DrawBean drawBean) {
        this.callback = callback;
        this.drawBean = drawBean;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        new HomePlacePop(callback.activity, 2, new Object[]{drawBean}).show();
        // Returning false lets Glide still hand the resource to its target after the popup has
        // been shown.
        return false;
    }
}
