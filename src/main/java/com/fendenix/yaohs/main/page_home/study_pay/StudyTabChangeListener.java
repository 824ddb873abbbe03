package com.fendenix.yaohs.main.page_home.study_pay;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.study_bean.StudyTabBean;
import com.fendenix.yaohs.main.page_home.study_pay.view.StudyListView;

/**
 * Category tab chosen (event 100: position, StudyTabBean): remembers it and reloads the course
 * list for it with the current course type.
 */
public final class StudyTabChangeListener implements OnAppListener.OnViewChangeListener {
    public final StudyActivity activity;

    public StudyTabChangeListener(StudyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int index, Object... data) {
        StudyActivity studyActivity = activity;
        // data[1] must be the StudyTabBean, and data[0] is the position. Any index is handled as
        // this event.
        studyActivity.tabBean = (StudyTabBean) data[1];

        StudyListView listView = studyActivity.listView;
        listView.tabBean = studyActivity.tabBean;
        // tabIndex, the course type, is not changed by this event. The reload keeps the current
        // type.
        listView.type = studyActivity.tabIndex;
        listView.refreshLoading();
    }
}
