/*
 * Sends a tap on a brand section's title to the destination its HomeXActTitle names. It passes
 * target_type and url to ActionRouter.jumpByTargetType with the brand view's Context.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.view.View;

import com.fendenix.yaohs.bean.home_bean.HomeXActTitle;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import app.codec.ActionRouter;

/**
*  品牌标题点击
 */
public final class BrandTitleClickListener extends NoDoubleClickListener {
    public final int type;
    public final HomeNewBrandView brandView;
    public final HomeXActTitle title;
    public BrandTitleClickListener(HomeNewBrandView brandView, HomeXActTitle title, int type) {
        this.type = type;
        this.brandView = brandView;
        this.title = title;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Type 0 and every other type make the same call, so the constructor's type does not
        // change the result.
        switch(type){
            case 0:
                ActionRouter.jumpByTargetType(brandView.getContext(), title.target_type, title.url);
                break;
            default:
                ActionRouter.jumpByTargetType(brandView.getContext(), title.target_type, title.url);
                break;
        }

    }
}
