/*
 * On reply to the home page request from TixianActivity.initView, copies the session user's
 * draw_commission into the balance view, ignoring tag and data.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.assets_ywy.fragment;

import com.fendenix.yaohs.base.listener.OnAppListener;
import session.UserSession;

public final class TixianBalanceListener implements OnAppListener.OnHttpListener {

    public final TixianActivity activity;

    public TixianBalanceListener(TixianActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int tag, Object... data) {
        activity.balanceView.setText(UserSession.getUser().ywy_user_info.draw_commission);
    }
}
