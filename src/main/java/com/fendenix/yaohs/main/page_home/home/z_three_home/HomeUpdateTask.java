/*
 * Carries one deferred UI update as a Runnable: a callback builds it, for example
 * JudgePassCallBack posts kind 1 through the page's handler, and run() casts owner and payload by
 * kind and pushes the data into the page's views.
 */
package com.fendenix.yaohs.main.page_home.home.z_three_home;

import android.graphics.Color;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.base.XXPopup;
import com.fendenix.yaohs.bean.home_bean.HomeColorBean;
import com.fendenix.yaohs.bean.home_bean.JudgePass;
import com.fendenix.yaohs.bean.home_bean.NewHomeItem;
import com.fendenix.yaohs.main.page_cart.cart_view.IntClickListener;
import com.fendenix.yaohs.tools.ImageLoader;

/**
 * Runnable that applies a result on the UI thread. The meaning of owner and payload depends on
 * kind: 0 is a HomeDataCallBack with a NewHomeItem, 1 is a JudgePassCallBack with a
 * JudgePass, and anything else is a HomePageFragment with a HomeColorBean.
 */
public final class HomeUpdateTask implements Runnable {

    public final Object owner, payload;
    public final int kind;

    public HomeUpdateTask(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // A kind that does not match the owner and payload types throws ClassCastException at the
        // casts, which sit outside any try block.
        switch (kind) {
            case 0:
                NewHomeItem newHomeItem = (NewHomeItem) payload;
                HomeDataCallBack callback4 = (HomeDataCallBack) owner;
                try {
                    // Order is content, then top banners, then hiding the loading view; an
                    // exception in the first two is logged and leaves the loading view visible.
                    callback4.owner.contentFragment.bindHomeData(newHomeItem);
                    callback4.owner.topView.showBanners(newHomeItem.indexTopApp, newHomeItem.indexTopAppRight);
                    callback4.owner.hideLoadingView();
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                break;
            case 1:
                JudgePass data = (JudgePass) payload;
                BaseXPopup smartOnePopup = new XXPopup(((JudgePassCallBack) owner).owner.getContext(), data.msg, "知道了", new IntClickListener(2));
                smartOnePopup.setAutoHide(false);
                smartOnePopup.show();
                break;
            default:
                HomeColorBean dataColor = (HomeColorBean) payload;
                // A null payload changes nothing, and an empty color keeps the current background
                // while the image still loads; a color string that Color.parseColor cannot read
                // throws here, uncaught.
                if(dataColor != null){
                    if (!TextUtils.isEmpty(dataColor.color)) {
                        ((HomePageFragment) owner).bgLayout.setBackgroundColor(Color.parseColor(dataColor.color));
                    }
                    ImageLoader.loadResolved(((HomePageFragment) owner).topImage, dataColor.img);
                }
                break;
        }
    }
}
