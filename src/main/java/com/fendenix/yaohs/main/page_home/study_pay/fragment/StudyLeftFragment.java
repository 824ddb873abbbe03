/*
 * Shows the episode list for one lesson. The tab passed in the "XXTabBean" argument carries a
 * StudyBean, which the list view loads. Tapping marks and forwards an episode, and episodes
 * reported by the list are relayed to the fragment's listener as event 100.
 */
package com.fendenix.yaohs.main.page_home.study_pay.fragment;

import android.os.Bundle;
import android.view.View;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.bean.base.XXTabBean;
import com.fendenix.yaohs.bean.study_bean.StudyBean;
import com.fendenix.yaohs.main.page_home.study_pay.view.StuXuanjiListView;

public class StudyLeftFragment extends BaseXFragment {
    public XXTabBean tabBean;

    public StuXuanjiListView listView;

    @Override
    public final void initCreate(View top) {
        super.initCreate(top);

        Bundle arguments = getArguments();
        if (arguments != null) {
            tabBean = (XXTabBean) arguments.getSerializable("XXTabBean");
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_study_left;
    }

    @Override
    public final void initListener() {
        super.initListener();

        listView.getAdapter().setOnItemClickListener(new EpisodeItemClickListener(this));

        listView.setOnViewChangeListener(new EpisodeForwardListener(this));
    }

    @Override
    public final void initView() {
        super.initView();

        listView = (StuXuanjiListView) findViewById(R.id.stu_xj_view);
        // tabBean is set only when arguments exist, so this needs initCreate to have run with a
        // "XXTabBean" argument whose data is a StudyBean.
        listView.studyBean = (StudyBean) tabBean.data;
        listView.refresh();
    }
}
