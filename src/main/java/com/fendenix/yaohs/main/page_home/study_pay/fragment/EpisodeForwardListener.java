/*
 * Relays an episode reported by the fragment's episode list to the fragment's own listener as
 * event 100. The incoming index is ignored, and data[0] must be a StudyFenjiBean.
 */
package com.fendenix.yaohs.main.page_home.study_pay.fragment;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.study_bean.StudyFenjiBean;

public final class EpisodeForwardListener implements OnAppListener.OnViewChangeListener {
    public final StudyLeftFragment leftFragment;

    public EpisodeForwardListener(StudyLeftFragment leftFragment) {
        this.leftFragment = leftFragment;
    }

    @Override
    public final void onCallback(int index, Object... data) {
        StudyFenjiBean tabBean = (StudyFenjiBean) data[0];
        StudyLeftFragment studyLeftFragment = leftFragment;
        studyLeftFragment.getListener().onCallback(100, tabBean);
    }
}
