/*
 * On reply to the home page request from AssetsLeftFragment.initEvery, writes the session's
 * total_commission into the fragment's totalView, ignoring tag and data.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.assets_ywy.fragment;

import com.fendenix.yaohs.base.listener.OnAppListener;
import session.UserSession;

public final class TotalCommissionListener implements OnAppListener.OnHttpListener {

    public final AssetsLeftFragment fragment;

    public TotalCommissionListener(AssetsLeftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int tag, Object... data) {
        fragment.totalView.setText(UserSession.getYwyUserInfo().total_commission);
    }
}
