/*
 * Routes taps on MinFragment's bottom menu grid. The tapped MenuItem is read by position from
 * butView's adapter, and its menuName selects the screen to start, a web page with a fixed title,
 * or the MinKefuPop contact popup.
 */
package com.fendenix.yaohs.main.page_min.min;

import android.support.v4.media.session.UiHelpers;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.min_bean.MenuItem;
import com.fendenix.yaohs.main.page_min.feed.NewFeedbackActivity;
import com.fendenix.yaohs.main.page_min.min.pop.MinKefuPop;
import com.fendenix.yaohs.main.page_min.set.SetActivity;
import com.fendenix.yaohs.main.page_min.switch_user.SwitchActivity;
import com.fendenix.yaohs.web.CommonWebActivity;

import session.UserSession;

public final class MoreMenuClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MinFragment fragment;

    public MoreMenuClickListener(MinFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MenuItem bean = (MenuItem) fragment.butView.getQtAdapter().getData().get(position);
        // Names not matched by any case are ignored, because there is no default branch.
        switch (bean.menuName) {
            case "设置":
                UiHelpers.startActivity(fragment.getContext(), SetActivity.class);
                break;
            case "联系客服":
                // When no user is logged in, this tap does nothing: no popup appears and no
                // message is shown.
                if (UserSession.isLoggedIn()) new MinKefuPop(fragment.getContext(), 1).show();
                break;
            case "反馈":
                UiHelpers.startActivity(fragment.getContext(), NewFeedbackActivity.class);
                break;
            case "帮助中心":
                CommonWebActivity.startWithTitle(fragment.getContext(), "帮助中心", "https://appweb.pharmacy.example/#/help");
                break;
            case "切换用户":
                UiHelpers.startActivity(fragment.getContext(), SwitchActivity.class);
                break;

        }
    }
}
