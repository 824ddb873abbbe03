/*
 * Keeps a GoodFragment's media banner in step with the user. Selecting a page updates the page
 * counter. Any scroll activity pauses all banner videos, and returning to idle posts a
 * BannerPlayRunnable with argument 0 to the banner. Clicking an item whose media type is not 1
 * opens an ImageFdPop showing that item's URL.
 */
package com.fendenix.yaohs.module.goods.fragment;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.bean.common.GoodsMedia;
import com.fendenix.yaohs.module.goods.adapter.BannerPlayRunnable;
import com.fendenix.yaohs.module.goods.adapter.BannerVideoController;
import com.fendenix.yaohs.module.goods.pop.ImageFdPop;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

public final class BannerPageListener implements OnPageChangeListener, OnBannerListener {
    public final GoodFragment goodFragment;

    public BannerPageListener(GoodFragment goodFragment) {
        this.goodFragment = goodFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LogUtils.e(position);
    }

    @Override
    public void onPageSelected(int position) {
        // Position is zero-based, so the third of five pages shows 3/5.
        goodFragment.view_gdel_num.setText((position + 1) + "/" + goodFragment.bannerData.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        BannerVideoController helper = goodFragment.bannerHelper;
        // Every non-zero state pauses all videos. Only state 0 posts the play runnable, which then
        // runs later on the banner's message queue rather than inside this callback.
        if (state != 0) {
            helper.pauseAllVideos();
        } else {
            helper.banner.post(new BannerPlayRunnable(helper, 0));
        }
    }

    @Override
    public void OnBannerClick(Object data, int pos) {
        // Type 1 items open nothing. Any other type passes its URL as the popup's only data item,
        // and a single source makes ImageFdPop show the zoomable view.
        if (((GoodsMedia) goodFragment.bannerData.get(pos)).getType() != 1) {
            new ImageFdPop(goodFragment.getContext(), 2, new Object[]{((GoodsMedia) goodFragment.bannerData.get(pos)).getUrl()}).show();
        }
    }
}
