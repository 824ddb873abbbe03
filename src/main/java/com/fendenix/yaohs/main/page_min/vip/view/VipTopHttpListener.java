/*
 * Config callback for VipActTopView: for callback type 1001 it takes the WelfConfig's member_cover
 * and loads its image into topView.topImage, and it ignores other types.
 */
package com.fendenix.yaohs.main.page_min.vip.view;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.vip_bean.VipImageInfo;
import com.fendenix.yaohs.bean.vip_bean.WelfConfig;
import com.fendenix.yaohs.tools.ImageLoader;

public final class VipTopHttpListener implements OnAppListener.OnHttpListener {
    public final VipActTopView topView;

    public VipTopHttpListener(VipActTopView topView) {
        this.topView = topView;
    }

    @Override
    public final void onCallback(int type, Object... objects) {
        switch (type) {
            case 1001:
                VipImageInfo cover = ((WelfConfig) objects[0]).member_cover;
                // A missing cover leaves topImage's visibility and content unchanged, unlike the
                // special view's listener, which hides its image.
                if (cover != null)
                ImageLoader.loadGoodsImageQuiet(topView.topImage, cover.image);
                break;
        }
    }
}
