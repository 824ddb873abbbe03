/*
 * Re-emits a StudyPayBean from a child view as event 101 on the tabs view's own listener. The
 * incoming index is ignored, and data[0] must be a StudyPayBean.
 */
package com.fendenix.yaohs.main.page_home.study_pay.fragment;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.study_bean.StudyPayBean;

public final class PayForwardListener implements OnAppListener.OnViewChangeListener {
    public final StudyTabsPagerView tabsView;

    public PayForwardListener(StudyTabsPagerView tabsView) {
        this.tabsView = tabsView;
    }

    @Override
    public final void onCallback(int index, Object... data) {
        StudyPayBean tabBean = (StudyPayBean) data[0];
        tabsView.getListener().onCallback(101, tabBean);
    }
}
