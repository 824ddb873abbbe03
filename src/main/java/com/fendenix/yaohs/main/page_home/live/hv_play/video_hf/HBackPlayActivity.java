/*
 * Horizontal replay screen built around the shared player (primary) and replay entry (secondary)
 * held by the PlaybackHelper singleton. initCreate builds two tab fragments, each given the
 * entry's room_id under "ids". initView binds the views, attaches the player to rootLayout, shows
 * the avatar and anchor name, and configures the player. initView needs tabFragments from
 * initCreate and initListener needs backButton from initView, so that order must hold. A back
 * press stops and clears the player and nulls both shared fields.
 */
package com.fendenix.yaohs.main.page_home.live.hv_play.video_hf;

import app.util.ListUtils;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.bean.live_bean.VideoListHBBean;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.TabPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.gardevan.live.view.replay.ExoVideoView;

import app.telsanex.PrivaTroFragment;
import app.telsanex.PlayTjShopFragment;

import app.live.playback.HBackPlayClickListener;
import app.live.playback.PlaybackHelper;

import java.util.ArrayList;

public class HBackPlayActivity extends BaseXActivity {

    public static final int DEFAULT_FLAG = 0;

    public FrameLayout rootLayout;
    public LinearLayout backButton;
    public TextView liveNameView;
    public ImageView avatarView;

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Raw lists kept in the same index order, goods then anchor.
     */
    public ArrayList tabFragments;
    public ArrayList tabTitles;

    public PrivaTroFragment goodsFragment; //商品
    public PlayTjShopFragment anchorFragment; //主播

    @Override
    public final int getLayoutId() {
        return R.layout.activity_horizontal_back_play;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        getImmersionBar().setImmersionEnable(true);
        isTitleVisible(false);
        isTopVisible(false);

        tabTitles = new ArrayList();
        tabTitles.add("直播商品");
        tabTitles.add("主播推荐");

        // Builds the fragments unless the list already has entries and goodsFragment is set; on a
        // new instance both fields are null, so they are built.
        if (ListUtils.isEmpty(tabFragments) || goodsFragment == null) {

            tabFragments = new ArrayList();

            // PlaybackHelper.secondary must already hold a VideoListHBBean: null gives a
            // NullPointerException on the field read, and another type gives a ClassCastException.
            int ids = ((VideoListHBBean) PlaybackHelper.getInstance().secondary).room_id;
            Bundle buddle = new Bundle();
            buddle.putInt("ids", ids);
            goodsFragment = new PrivaTroFragment();
            goodsFragment.setArguments(buddle);

            // Same read as above, so both fragments get the same room_id.
            ids = ((VideoListHBBean) PlaybackHelper.getInstance().secondary).room_id;
            buddle = new Bundle();
            buddle.putInt("ids", ids);
            anchorFragment = new PlayTjShopFragment();
            anchorFragment.setArguments(buddle);

            // Index 0 is goods and index 1 is anchor, matching tabTitles; onActivityResult relies
            // on index 0 being the goods tab.
            tabFragments.add(goodsFragment);
            tabFragments.add(anchorFragment);
        }
    }

    @Override
    public final void initView() {
        super.initView();

        rootLayout = findViewById(R.id.back_live_lyout);
        backButton = findViewById(R.id.back_live_back);

        viewPager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.back_live_tab);

        // Titles go in as an array in tabTitles order; an empty list gives a zero-length array.
        TabPagerAdapter adapter = new TabPagerAdapter(
                getSupportFragmentManager(), tabFragments,
                ListUtils.isEmpty(tabTitles) ? new String[0] : (String[]) tabTitles.toArray(new String[0])
        );

        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);

        avatarView = findViewById(R.id.back_zhub_img);
        liveNameView = findViewById(R.id.back_live_name);

        PlaybackHelper.getInstance().attachVideoView(rootLayout);

        //设置头像
        ImageLoader.loadGoodsImage(avatarView, ((VideoListHBBean) PlaybackHelper.getInstance().secondary).avatar);
        //主播名称
        liveNameView.setText(((VideoListHBBean) PlaybackHelper.getInstance().secondary).anchor_name);

        this.setupPlayer();
    }

    @Override
    public final boolean isOrientation() {
        return false;
    }

    @Override
    public final void initListener() {
        super.initListener();

        backButton.setOnClickListener(new HBackPlayClickListener(this, 0));

    }

    /**
     * Called from initView and again after request 101. primary is read again after each
     * initVideoView. The screen button is turned off, and screen-view clicks go to
     * HBackPlayClickListener with flag 1, while flag 0 is the back button.
     */
    public final void setupPlayer() {

        PlaybackHelper.getInstance().initVideoView();
        ((ExoVideoView) PlaybackHelper.getInstance().primary).setBtnScreen(false);

        PlaybackHelper.getInstance().initVideoView();
        ((ExoVideoView) PlaybackHelper.getInstance().primary).getScreen().setOnClickListener(new HBackPlayClickListener(this, 1));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 101 is handled: the player is reattached to rootLayout, the pager returns
        // to the goods tab, and setupPlayer runs again.
        if (requestCode == 101) {
            PlaybackHelper.getInstance().attachVideoView(rootLayout);
            viewPager.setCurrentItem(0); //放在直播商品
            this.setupPlayer();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Runs after the base back handling. The shared player is stopped, cleared and dropped,
        // and then the entry is dropped, so any later replay screen must set both fields again.
        PlaybackHelper helper = PlaybackHelper.getInstance();
        ExoVideoView videoView = (ExoVideoView) helper.primary;
        if (videoView != null) {
            videoView.stopPlay(false);
            ((ExoVideoView) helper.primary).clearPlay();
            helper.primary = null;
        }
        if (helper.secondary != null) {
            helper.secondary = null;
        }
    }
}
