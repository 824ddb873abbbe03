/*
 * Callback that VipSpecialView.getVipCombination passes to PublicHttp.getVipConfig. For callback
 * type 1001 it reads the WelfConfig's prefecture_cover and either loads that image into the view's
 * backgroundImage or hides it; other types are ignored.
 */
package com.fendenix.yaohs.main.page_min.vip.view;

import android.view.View;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.vip_bean.VipImageInfo;
import com.fendenix.yaohs.bean.vip_bean.WelfConfig;
import com.fendenix.yaohs.tools.ImageLoader;

public final class VipSpecialHttpListener implements OnAppListener.OnHttpListener {
    public final VipSpecialView specialView;

    public VipSpecialHttpListener(VipSpecialView specialView) {
        this.specialView = specialView;
    }

    @Override
    public final void onCallback(int type, Object... objects) {
        switch (type) {
            case 1001:
                // objects[0] is cast to WelfConfig, so any other payload type would throw
                // ClassCastException here.
                VipImageInfo cover = ((WelfConfig) objects[0]).prefecture_cover;
                if (cover != null) {
                    ImageLoader.loadGoodsImageQuiet(specialView.backgroundImage, cover.image);
                    specialView.backgroundImage.setVisibility(View.VISIBLE);
                } else {
                    // GONE removes the image from layout, so no space is left for it when there is
                    // no cover.
                    specialView.backgroundImage.setVisibility(View.GONE);
                }

                break;
        }
    }
}
