/*
 * Opens the detail screen for a tapped row in the study list. It reads the StudyBean at the
 * clicked position from the activity's own list adapter and passes it to StudyPayActivity as the
 * "StudyBean" extra.
 */
package com.fendenix.yaohs.main.page_home.study_pay;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.study_bean.StudyBean;

public final class StudyItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final StudyActivity activity;

    public StudyItemClickListener(StudyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        StudyActivity studyActivity = activity;
        StudyBean studyBean = (StudyBean) studyActivity.listView.getAdapter().getData().get(position);
        Intent intent = new Intent(studyActivity, StudyPayActivity.class);
        intent.putExtra("StudyBean", studyBean);
        studyActivity.startActivity(intent);
    }
}
