/*
 * Handles the two taps on the red-packet view HomeHbView, chosen by type.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;

/**
 * 红包点击
 */
public final class HbClickListener extends NoDoubleClickListener {
    public final int type;
    public final HomeHbView hbView;
    public HbClickListener(HomeHbView hbView, int type) {
        this.type = type;
        this.hbView = hbView;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch(type){
            // Type 0 only hides the view; any other type calls HomeHbView.requestHongBao for this
            // view.
            case 0:
                hbView.setVisibility(View.GONE);
                break;
            default:
                HomeHbView.requestHongBao(hbView);
                break;
        }

    }
}
