/*
 * Routes a tap on one of the three images of a HomeGuanggView block through
 * ActionRouter.jumpByBanner. The type given at construction picks which field of the HomeImgPart
 * is used.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.view.View;

import com.fendenix.yaohs.bean.home_bean.HomeImgPart;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import app.codec.ActionRouter;

/**
 * 图片点击事件
 */
public final class GuanggClickListener extends NoDoubleClickListener {
    public final int type;
    public final HomeGuanggView guanggView;
    public final HomeImgPart imgPart;

    public GuanggClickListener(HomeGuanggView guanggView, HomeImgPart imgPart, int type) {
        this.type = type;
        this.guanggView = guanggView;
        this.imgPart = imgPart;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Type 0 uses left and type 1 uses right_up; every other value, not only 2, falls to
        // right_down.
        switch(type){
            case 0:
                ActionRouter.jumpByBanner(guanggView.getContext(), imgPart.left);
                break;
            case 1:
                ActionRouter.jumpByBanner(guanggView.getContext(), imgPart.right_up);
                break;
            default:
                ActionRouter.jumpByBanner(guanggView.getContext(), imgPart.right_down);
                break;
        }
    }
}
