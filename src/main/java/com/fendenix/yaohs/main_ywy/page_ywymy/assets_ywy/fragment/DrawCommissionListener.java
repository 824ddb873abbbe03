/*
 * On reply to the home page request from AssetsRightFragment.initEvery, writes the session's
 * current draw_commission into the fragment's drawView, ignoring tag and data.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.assets_ywy.fragment;

import com.fendenix.yaohs.base.listener.OnAppListener;
import session.UserSession;

public final class DrawCommissionListener implements OnAppListener.OnHttpListener {


    public final AssetsRightFragment fragment;

    public DrawCommissionListener(AssetsRightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int tag, Object... data) {
        fragment.drawView.setText(UserSession.getYwyUserInfo().draw_commission);
    }
}
