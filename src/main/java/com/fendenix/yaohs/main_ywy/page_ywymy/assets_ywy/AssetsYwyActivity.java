/*
 * Commission screen with two tabs: total commission (AssetsLeftFragment) and withdrawable
 * commission (AssetsRightFragment), paged by a ViewPager2 under a SlidingTabLayout. initCreate
 * reads the starting tab from the "type" extra and builds titles, fragments and the adapter.
 * initView attaches that adapter, so initCreate must come first. initData links the tab strip to
 * the pager through a detached ViewPager, and then selects the requested tab.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.assets_ywy;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.assets_ywy.fragment.AssetsLeftFragment;
import com.fendenix.yaohs.main_ywy.page_ywymy.assets_ywy.fragment.AssetsRightFragment;
import com.fendenix.yaohs.tools.FragmentListAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import marquee.MarqueeClickListener;

import java.util.ArrayList;

/**
 * 功能 ： 我的资产
 */
public class AssetsYwyActivity extends BaseXActivity {

    /**
     * Also the index of the first tab, so a missing extra opens on page 0.
     */
    public static final int DEFAULT_TYPE = 0;//默认值
    //view
    public ViewPager2 viewPager;
    public SlidingTabLayout tabLayout;
    //data
    public FragmentListAdapter pagerAdapter;
    public ArrayList titles;
    /**
     * Must stay the same length as titles. The tab strip counts titles, while the pager counts
     * these fragments.
     */
    public ArrayList fragments;
    public int initialTab = 0;//初始默认


    @Override
    public final int getLayoutId() {
        return R.layout.activity_assets;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        initialTab = getIntent().getIntExtra("type", DEFAULT_TYPE);

        setTitleText("我的资产");
        isTopVisible(true);

        titles = new ArrayList();
        titles.add("佣金");
        titles.add("可提现佣金");

        fragments = new ArrayList();
        fragments.add(new AssetsLeftFragment());
        fragments.add(new AssetsRightFragment());

        pagerAdapter = new FragmentListAdapter(AssetsYwyActivity.this, fragments);

    }

    @Override
    public final void initView() {
        super.initView();
        viewPager = findViewById(R.id.asse_pager);
        tabLayout = findViewById(R.id.simple_sliding_tab);
        tabLayout.setTabSpaceEqual(true);//标签等宽
        viewPager.setAdapter(pagerAdapter);

    }


    @Override
    public final void initData() {
        super.initData();
        // SlidingTabLayout binds only a ViewPager: a detached one holds the tab state and is kept in
        // step with viewPager both ways.
        ViewPager tabPager = new ViewPager(this);
        tabPager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return titles.size(); }
            @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) { return view == object; }
        });
        // titles is raw, but toArray with a String[] argument returns a String[], so the cast
        // holds.
        tabLayout.setViewPager(tabPager, (String[]) titles.toArray(new String[0]));
        // A tab tap moves tabPager, and this listener forwards the new index to the real pager.
        tabPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) { viewPager.setCurrentItem(position); }
        });
        // A swipe on the real pager moves the tab indicator and tabPager. Setting a page that is
        // already current on either pager reports no new selection, so the two listeners do not
        // loop.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override public void onPageScrolled(int position, float offset, int offsetPixels) { tabLayout.onPageScrolled(position, offset, offsetPixels); }
            @Override public void onPageSelected(int position) { tabPager.setCurrentItem(position); }
        });
        //选中传入的tab
        if (initialTab != DEFAULT_TYPE) {
            tabLayout.setCurrentTab(initialTab,false);
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        tabLayout.setOnTabSelectListener(new MarqueeClickListener(4));
    }
}
