/*
 * Handles a tab change on the add-qualification screen. It maps the chosen tab's name to a user
 * level, reloads that level's qualification list from QualDataHolder, and re-applies the current
 * edit mode to show it.
 */
package com.fendenix.yaohs.main.page_min.qual;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.base.XXTabBean;

import session.UserSession;

public final class TabSwitchListener implements OnAppListener.OnViewChangeListener {
    public final QualAddActivity activity;

    public TabSwitchListener(QualAddActivity qualAddActivity) {
        this.activity = qualAddActivity;
    }

    @Override // com.fendenix.yaohs.base.listener.OnAppListener.OnViewChangeListener
    public final void onCallback(int i, Object... objArr) {
        QualAddActivity qualAddActivity = this.activity;
        try {
            // Expects the tab index as the first argument. A bad index or type is caught and only
            // logged, leaving the screen unchanged.
            XXTabBean xXTabBean = (XXTabBean) qualAddActivity.tabData.get(((Integer) objArr[0]).intValue());
            qualAddActivity.userLevel = UserSession.getLevelType(xXTabBean.name);
            qualAddActivity.qualList = QualDataHolder.getInstance().getQualList(qualAddActivity.userLevel);
            qualAddActivity.setEditMode(qualAddActivity.editable);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
