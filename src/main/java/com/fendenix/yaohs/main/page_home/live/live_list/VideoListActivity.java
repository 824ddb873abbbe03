/*
 * Builds a two-tab screen titled "直播列表", with live streams in the first tab and replays in the
 * second, using a ViewPager and a sliding tab strip. initCreate fills the title and fragment
 * lists, and initView uses them, so the lists must exist before the adapter is built.
 */
package com.fendenix.yaohs.main.page_home.live.live_list;

import app.util.ListUtils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.tools.TabPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 视频列表
 */
public class VideoListActivity extends BaseXActivity {

    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    public ArrayList<String> titles;

    public ArrayList<Fragment> fragments;

    public static final int DEFAULT_TAB = 0;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_video_list;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        isTopVisible(true);
        setTitleText("直播列表");

        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        //标题
        titles.add("直播");
        // Titles match fragments by index, so adding a tab means adding to both lists in the same
        // order.
        titles.add("回放");

        //视频列表
        Fragment zbFragment = new VideoZbFragment();
        // Each fragment gets an empty Bundle as its arguments.
        zbFragment.setArguments(new Bundle());
        fragments.add(zbFragment);
        Fragment hbFragment = new VideoHbFragment();
        hbFragment.setArguments(new Bundle());
        fragments.add(hbFragment);

    }

    @Override
    public final void initView() {
        super.initView();

        viewPager = (ViewPager) findViewById(R.id.pager);
        tabLayout = (SlidingTabLayout) findViewById(R.id.video_sliding_tab);


        // The empty check gives the adapter a zero-length array if titles is empty; here it always
        // holds two titles.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, ListUtils.isEmpty(titles) ? new String[0] : titles.toArray(new String[0]));

        // The adapter is set before linking, because the tab strip builds its tabs from the
        // pager's adapter.
        viewPager.setAdapter(adapter);
        /* 设置关联 */
        tabLayout.setViewPager(viewPager);

    }


}
