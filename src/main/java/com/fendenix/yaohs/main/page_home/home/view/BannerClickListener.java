/*
 * Routes a tap on a banner of the home header carousel, entered through onNoDoubleClick from
 * NoDoubleClickListener. For type 0, a banner without a url opens a fixed sign-in web page titled
 * 签到. In every other case ActionRouter.jumpByBanner picks the destination from the banner itself.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.text.TextUtils;
import android.view.View;

import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.fendenix.yaohs.web.CommonWebActivity;
import app.codec.ActionRouter;

/**
 *
 * 头部轮播图点击监听
 *
 */
public final class BannerClickListener extends NoDoubleClickListener {
    public final int type;
    public final HomeTopView topView;
    public final HomeBanner banner;

    public BannerClickListener(HomeTopView topView,  HomeBanner banner,int type) {
        this.type = type;
        this.topView = topView;
        this.banner = banner;
    }
    @Override
    public void onNoDoubleClick(View v) {
        switch(type){
            case 0:
                // TextUtils.isEmpty is true for null as well as "", so either kind of missing url
                // selects the fixed page.
                if (TextUtils.isEmpty(banner.url)) {
                    CommonWebActivity.startWithTitle(topView.getContext(), "签到", "https://web.example/#/mySign");
                } else {
                    ActionRouter.jumpByBanner(topView.getContext(),  banner);
                }
                break;
            default:
                ActionRouter.jumpByBanner(topView.getContext(),  banner);
                break;
        }

    }
}
