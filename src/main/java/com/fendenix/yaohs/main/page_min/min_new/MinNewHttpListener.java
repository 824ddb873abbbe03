/*
 * After any HTTP callback, whatever its type or arguments, refreshes MinNewFragment from the
 * cached UserSession user. The header view receives the user, and each of the two contact rows in
 * kefuView is either filled in or replaced by its status view. Finally the refresh on
 * refreshLayout is ended if that layout exists.
 */
package com.fendenix.yaohs.main.page_min.min_new;

import android.text.TextUtils;
import android.view.View;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main.page_min.min_new.view.MinnKefuView;

import session.UserSession;

public final class MinNewHttpListener implements OnAppListener.OnHttpListener {

    public final MinNewFragment fragment;

    public MinNewHttpListener(MinNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int httpCallType, Object... obj) {
        fragment.topView.setData(UserSession.getUser());

        MinnKefuView kefuView = fragment.kefuView;
        // invoice contact
        if (TextUtils.isEmpty(UserSession.getUser().manager_user.mobile)) {
            kefuView.kefu1Layout.setVisibility(View.GONE);
            kefuView.kefu1Status.setVisibility(View.VISIBLE);
        } else {
            kefuView.kefu1Layout.setVisibility(View.VISIBLE);
            kefuView.kefu1Status.setVisibility(View.GONE);
            // kefu1Name receives the prefix builder and the manager's username through
            // setAppendedText.
            android.support.v4.media.session.UiHelpers.setAppendedText(new StringBuilder("开票-"), UserSession.getUser().manager_user.username,
                    kefuView.kefu1Name);
            kefuView.kefu1Phone.setText(UserSession.getUser().manager_user.mobile);
        }
        // salesperson contact
        if (TextUtils.isEmpty(UserSession.getUser().user_info.ywy_mobile)) {
            kefuView.kefu2Layout.setVisibility(View.GONE);
            kefuView.kefu2Status.setVisibility(View.VISIBLE);
        } else {
            kefuView.kefu2Layout.setVisibility(View.VISIBLE);
            kefuView.kefu2Status.setVisibility(View.GONE);
            android.support.v4.media.session.UiHelpers.setAppendedText(new StringBuilder("业务-"), UserSession.getUser().user_info.ywy_username,
                    kefuView.kefu2Name);
            kefuView.kefu2Phone.setText(UserSession.getUser().user_info.ywy_mobile);
        }

        // refreshLayout can be null, so the refresh is only finished when the layout exists.
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.finishRefresh();
        }
    }
}
