/*
 * Routes a tap on one of the top image slots of HomeTopImgView to the first banner of the matching
 * list in the NewHomeItem. The type given at construction picks the list: 0 uses mainpushappB, 1
 * uses mainpushappC, and every other value uses mainpushappD. ActionRouter.jumpByBanner then
 * chooses the destination.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.view.View;

import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.bean.home_bean.NewHomeItem;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import app.codec.ActionRouter;

import java.util.List;

/**
 * 上部图片组件点击事件
 */
public final class TopImgClickListener extends NoDoubleClickListener {
    public final int type;
    public final HomeTopImgView topImgView;
    public final NewHomeItem item;
    public TopImgClickListener(HomeTopImgView topImgView, NewHomeItem item, int type ) {
        this.type = type;
        this.topImgView = topImgView;
        this.item = item;
    }
    @Override
    public void onNoDoubleClick(View v) {
        switch(type){
            case 0:
                List<HomeBanner> mainpushappB = item.mainpushappB;
                // get(0) requires the chosen list to be non-null and non-empty, and later banners
                // in the same list are never used here.
                ActionRouter.jumpByBanner(topImgView.getContext(), mainpushappB.get(0));
                break;
            case 1:
                List<HomeBanner> mainpushappC = item.mainpushappC;
                ActionRouter.jumpByBanner(topImgView.getContext(), mainpushappC.get(0));
                break;
            default:
                List<HomeBanner> mainpushappD = item.mainpushappD;
                ActionRouter.jumpByBanner(topImgView.getContext(), mainpushappD.get(0));
                break;
        }

    }
}
