/*
 * Course playback screen. It reads a StudyBean from the intent extra "StudyBean" and builds a
 * two-tab pager: episodes backed by StudyLeftFragment and introduction backed by
 * StudyRightFragment. The course is then stored on each tab bean. The video player is reached
 * through CountdownTimer and shared with the horizontal play screen. Returning with request code
 * 101 moves the player back into playLayout and wires the portrait controls again. onDestroy stops
 * the player, clears it and drops the timer's player and pay data.
 */
package com.fendenix.yaohs.main.page_home.study_pay;

import app.util.ListUtils;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.xx_tabs.XXPagerAdapter;
import com.fendenix.yaohs.bean.base.XXTabBean;
import com.fendenix.yaohs.bean.study_bean.StudyBean;
import com.fendenix.yaohs.main.page_home.study_pay.fragment.EpisodeInfoListener;
import com.fendenix.yaohs.main.page_home.study_pay.fragment.PayForwardListener;
import com.fendenix.yaohs.main.page_home.study_pay.fragment.StudyLeftFragment;
import com.fendenix.yaohs.main.page_home.study_pay.fragment.StudyRightFragment;
import com.fendenix.yaohs.main.page_home.study_pay.fragment.StudyTabsPagerView;
import com.gardevan.live.view.replay.ExoVideoView;

import java.util.ArrayList;

public class StudyPayActivity extends BaseXActivity {
    public static final int DEFAULT_INDEX = 0;
    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("药学习");

        // Read in initCreate so it is ready when initView copies it onto the tabs; if the extra is
        // missing, each tab gets null.
        studyBean = (StudyBean) getIntent().getSerializableExtra("StudyBean");

        // Title and top bars are hidden so the player area sits at the top in immersive mode.
        getImmersionBar().setImmersionEnable(true);
        isTitleVisible(false);
        isTopVisible(false);
    }

    public StudyBean studyBean;

    public FrameLayout playLayout;
    public LinearLayout backView;

    public StudyTabsPagerView tabsPagerView;

    @Override
    public final void initView() {
        super.initView();
        playLayout = findViewById(R.id.stu_play_lyout);
        backView = findViewById(R.id.back_live_back);

        tabsPagerView = findViewById(R.id.stu_but_view);

        // two tabs: episodes and introduction, each backed by its own fragment
        tabsPagerView.tabs = new ArrayList<>();
        tabsPagerView.tabs.add(new XXTabBean("选集"));
        tabsPagerView.tabs.add(new XXTabBean("简介"));
        if (!ListUtils.isEmpty(tabsPagerView.tabs)) {
            ((XXTabBean) tabsPagerView.tabs.get(0)).isCheck = true;
        }
        tabsPagerView.adapter.setNewData(tabsPagerView.tabs);
        // tabContents and selectionList are filled in the same order below, so entry i of each is
        // tab i's fragment and page title.
        tabsPagerView.tabContents.clear();

        tabsPagerView.selectionList.add(((XXTabBean) tabsPagerView.tabs.get(0)).name);
        Bundle leftBundle = new Bundle();
        leftBundle.putSerializable("XXTabBean", (XXTabBean) tabsPagerView.tabs.get(0));
        StudyLeftFragment leftFragment = new StudyLeftFragment();
        leftFragment.setArguments(leftBundle);
        // The two fragments are stored as itemClickListener and tabChangeListener here because
        // their listeners are attached further down, after the adapter is set.
        tabsPagerView.itemClickListener = leftFragment;
        tabsPagerView.tabContents.add(leftFragment);

        tabsPagerView.selectionList.add(((XXTabBean) tabsPagerView.tabs.get(1)).name);
        Bundle rightBundle = new Bundle();
        rightBundle.putSerializable("XXTabBean", (XXTabBean) tabsPagerView.tabs.get(1));
        StudyRightFragment rightFragment = new StudyRightFragment();
        rightFragment.setArguments(rightBundle);
        tabsPagerView.tabChangeListener = rightFragment;
        tabsPagerView.tabContents.add(rightFragment);

        // The fragment manager is taken from the pager's context, so that context must be a
        // FragmentActivity or this cast fails.
        XXPagerAdapter adapter = new XXPagerAdapter(((FragmentActivity) tabsPagerView.getContext()).getSupportFragmentManager(),
                tabsPagerView.tabContents, tabsPagerView.selectionList);
        tabsPagerView.viewPager.setAdapter(adapter);
        tabsPagerView.itemClickListener.setOnViewChangeListener(new EpisodeInfoListener(tabsPagerView));
        tabsPagerView.tabChangeListener.setOnViewChangeListener(new PayForwardListener(tabsPagerView));

        // Every tab bean in the pager's data gets the course read from the intent.
        for (int i=0;i<tabsPagerView.getData().size();i++){
            ((XXTabBean) tabsPagerView.getData().get(i)).data = studyBean;
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        backView.setOnClickListener(new StudyPayClickListener(this, 0));
        tabsPagerView.setOnViewChangeListener(new StudyPayPlayListener(this));
    }

    /**
     * ensurePlayer is called before each read of videoView, so the ExoVideoView cast has a player
     * to work on. The portrait screen turns the screen button off and routes screen taps to
     * StudyPayClickListener with mode 1.
     */
    public final void setupVideoPlayer() {
        CountdownTimer timer = CountdownTimer.getInstance();
        timer.ensurePlayer();
        ((ExoVideoView) timer.videoView).setBtnScreen(false);
        CountdownTimer screenTimer = CountdownTimer.getInstance();
        screenTimer.ensurePlayer();
        ((ExoVideoView) screenTimer.videoView).getScreen().setOnClickListener( new StudyPayClickListener(StudyPayActivity.this, 1));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_study_pay;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 is handled, and the result code is not checked.
        if (requestCode == 101){
            // The player is moved back into this screen's playLayout first, and then
            // setupVideoPlayer sets the portrait controls on it again.
            CountdownTimer.getInstance().backPlayer(playLayout);
            setupVideoPlayer();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The shared player is stopped, cleared and set to null, and payBean is dropped, so
        // neither stays on the timer after this screen is gone.
        CountdownTimer timer = CountdownTimer.getInstance();
        ExoVideoView videoView = (ExoVideoView) timer.videoView;
        if (videoView != null) {
            videoView.stopPlay(false);
            ((ExoVideoView) timer.videoView).clearPlay();
            timer.videoView = null;
        }
        if (timer.payBean != null) {
            timer.payBean = null;
        }
    }
}
