/*
 * Makes the tapped episode the only checked one in the left fragment's list, redraws the list, and
 * sends that episode to the fragment's listener as event 100.
 */
package com.fendenix.yaohs.main.page_home.study_pay.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.study_bean.StudyFenjiBean;

import java.util.List;

public final class EpisodeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final StudyLeftFragment leftFragment;

    public EpisodeItemClickListener(StudyLeftFragment leftFragment) {
        this.leftFragment = leftFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        StudyLeftFragment studyLeftFragment = leftFragment;
        List<StudyFenjiBean> list = studyLeftFragment.listView.getAdapter().getData();
        // Clearing every flag first keeps at most one item checked; for example, tapping row 2
        // after row 0 leaves only row 2 checked.
        for (int i = 0; i < list.size(); i++) {
            StudyFenjiBean tabBean = list.get(i);
            tabBean.isCheck = false;
        }
        list.get(position).isCheck = true;
        studyLeftFragment.listView.getAdapter().notifyDataSetChanged();

        studyLeftFragment.getListener().onCallback(100, list.get(position));
    }
}
