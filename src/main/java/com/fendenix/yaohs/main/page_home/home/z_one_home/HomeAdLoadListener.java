/*
 * Glide request listener that, once a home item's image has loaded, opens the home advertisement
 * popup for that item; a failed load shows nothing.
 */
package com.fendenix.yaohs.main.page_home.home.z_one_home;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.main.page_home.home.pop.HomeAdvertisementPop;

public final class HomeAdLoadListener implements RequestListener {

    public final HomeItemCallBack outer;

    public final HomeItem item;

    public HomeAdLoadListener(HomeItemCallBack outer, HomeItem homeItem) {
        this.outer = outer;
        this.item = homeItem;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object obj, Target target, boolean z) {
        // Returning false lets Glide go on to handle the failure on the target itself.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        // The popup is built from the outer callback's fragment context, so that fragment must
        // still be attached; it is kind 2 with the item as its sole argument.
        new HomeAdvertisementPop(this.outer.fragment.getContext(), 2, new Object[]{this.item}).show();
        return false;
    }
}
