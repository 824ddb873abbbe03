/*
 * Handles the close tap and the open tap of a HomeDfcView, chosen by type.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;
import app.codec.ActionRouter;

/**
 * 多个内容点击 跳转或者关闭
 */
public final class DfcClickListener extends NoDoubleClickListener {
    public final int type;
    public final HomeDfcView dfcView;
    public DfcClickListener(HomeDfcView dfcView, int type) {
        this.type = type;
        this.dfcView = dfcView;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch(type){
            case 0:
                // Type 0 only hides the view with GONE, which also frees its space in the layout.
                dfcView.setVisibility(View.GONE);
                break;
            default:
                // Any other type routes through dfcView.banner, and a null banner makes the tap do
                // nothing.
                if (dfcView.banner != null) {
                    ActionRouter.jumpByBanner(dfcView.getContext(), dfcView.banner);
                }
                break;
        }

    }
}
