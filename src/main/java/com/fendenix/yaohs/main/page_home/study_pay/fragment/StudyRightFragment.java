/*
 * Holds the detail views for one episode (name, description, avatar, lecturer and lecturer text)
 * plus the current episode. initView looks up the views, and EpisodeInfoListener fills them from
 * outside and also sets episode.
 */
package com.fendenix.yaohs.main.page_home.study_pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.bean.base.XXTabBean;
import com.fendenix.yaohs.bean.study_bean.StudyFenjiBean;

public class StudyRightFragment extends BaseXFragment {
    public TextView nameView;
    public TextView descView;
    public ImageView avatarView;
    public TextView lecturerView;
    public TextView lecturerDescView;

    /**
     * Set by EpisodeInfoListener before it sends its request; it is null when no episode has been
     * chosen.
     */
    public StudyFenjiBean episode;

    @Override
    public final void initCreate(View top) {
        super.initCreate(top);

        Bundle arguments = getArguments();
        if (arguments != null) {
            XXTabBean tabBean = (XXTabBean) arguments.getSerializable("XXTabBean");
        }
    }

    @Override
    public final void initView() {
        super.initView();
        // These fields stay null until initView runs, so code that fills them needs the fragment's
        // view to exist first.
        nameView = (TextView) findViewById(R.id.study_del_name);
        descView = (TextView) findViewById(R.id.study_del_msg);
        avatarView = (ImageView) findViewById(R.id.study_del_img);
        lecturerView = (TextView) findViewById(R.id.study_del_ls);
        lecturerDescView = (TextView) findViewById(R.id.study_del_lsmsg);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_study_right;
    }
}
