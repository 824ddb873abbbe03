/*
 * Maps the selected tab's name to the activity's tabIndex ("免费课程" to 1, "用户课程" to 2). Once the
 * activity has a tabBean, it copies that bean and the index into the list view and reloads the
 * list.
 */
package com.fendenix.yaohs.main.page_home.study_pay;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.base.XXTabBean;
import com.fendenix.yaohs.bean.study_bean.StudyTabBean;
import com.fendenix.yaohs.main.page_home.study_pay.view.StudyListView;

public final class StudyTabChangeListener2 implements OnAppListener.OnViewChangeListener {
    public final StudyActivity activity;

    public StudyTabChangeListener2(StudyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int index, Object... data) {
        XXTabBean tab = (XXTabBean) data[0];

        StudyActivity studyActivity = activity;

        // Any other name leaves tabIndex at its previous value. A null name would throw
        // NullPointerException, because a string switch calls hashCode on it.
        switch (tab.name) {
            case "免费课程":
                studyActivity.tabIndex = 1;
                break;

            case "用户课程":
                studyActivity.tabIndex = 2;
                break;
        }

        StudyTabBean tabBean = studyActivity.tabBean;
        if (tabBean != null) {
            StudyListView listView = studyActivity.listView;
            listView.tabBean = tabBean;
            listView.type = studyActivity.tabIndex;
            listView.refreshLoading();
        }
    }
}
