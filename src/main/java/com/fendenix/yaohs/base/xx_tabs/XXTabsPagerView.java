/*
 * Hosts a horizontal RecyclerView of tab titles above a ViewPager of fragments and keeps the two
 * in step. Either data setter copies the incoming beans into beanList, checks the first one and
 * builds one fragment per bean, so beanList, stringList and fragmentList share indexes. Title taps
 * and page changes both go through seletTitle(int), which moves the highlight, scrolls the title
 * strip, turns the pager and reports the chosen fragment to the listener. iniCreate has to run
 * before iniView, because iniView installs the adapter that iniCreate builds.
 */
package com.fendenix.yaohs.base.xx_tabs;

import app.util.ListUtils;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.base.XXTabBean;
import com.fendenix.yaohs.main_ywy.page_ywymy.order_ywy.OrderYwyFragment;
import com.fendenix.yaohs.module.order.fragment.OrderGroupFragment;
import com.fendenix.yaohs.views.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class XXTabsPagerView extends BaseXViewGroup {
    private ViewPager view_tabs_pager;
    private RecyclerView view_tabs_re;

    private XXPagerAdapter pagerAdapter;
    private XXTitleAdapter adapter;
    private CenterLayoutManager centerLayoutManager;
    /**
     * Same list object the title adapter is built on, so writes here show up after a notify call.
     */
    private List<XXTabBean> beanList;
    /**
     * Page titles handed to XXPagerAdapter, in the same order as beanList.
     */
    private ArrayList<String> stringList;
    private ArrayList<Fragment> fragmentList;
    private String no_check = "";

    /**
     * Looks up the fragment at the pager's current index, or returns null while no data setter has
     * filled the list.
     */
    public Fragment getCurrentFragment() {
        if (fragmentList != null && !fragmentList.isEmpty()) {
            return fragmentList.get(view_tabs_pager.getCurrentItem());
        }
        return null;
    }

    public List<Fragment> getFragmentList() {
        return fragmentList;
    }

    public XXTabsPagerView(Context context) {
        super(context);
    }

    public XXTabsPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XXTabsPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_tabs_xx;
    }

    @Override
    public void iniCreate(Context context) {
        super.iniCreate(context);
        stringList = new ArrayList<>();
        fragmentList = new ArrayList<>();

        beanList = new ArrayList<>();
        // The adapter wraps beanList itself rather than a copy of it.
        adapter = new XXTitleAdapter(beanList);
    }

    @Override
    public void iniView() {
        super.iniView();
        view_tabs_pager = findViewById(R.id.view_tabs_pager);
        view_tabs_re = findViewById(R.id.view_tabs_re);

        view_tabs_re.setAdapter(adapter);
        // seletTitle calls this manager's smoothScrollToPosition to bring the chosen title into
        // view.
        centerLayoutManager = new CenterLayoutManager(RecyclerView.HORIZONTAL, false);
        view_tabs_re.setLayoutManager(centerLayoutManager);
    }

    /**
     * A tab whose name equals this value leaves every title's check flag as it was when selected,
     * but the pager and listener still follow it.
     */
    public void setNoCheck(String no_check) {
        this.no_check = no_check;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Title taps and page changes both lead into seletTitle(int), so each side drives the
        // other.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                seletTitle(position);
            }
        });
        view_tabs_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override

            public void onPageSelected(int i) {
                seletTitle(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Selects the first tab whose name equals mString. If no name matches, nothing changes.
     */
    public void seletTitle(String mString) {
        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).name.equals(mString)) {
                seletTitle(i);
                break;
            }
        }
    }

    /**
     * Indexes outside 0..size-1 are ignored. For example, with three tabs, seletTitle(1) sets
     * isCheck only on index 1, refreshes the titles, scrolls to title 1, moves the pager and
     * reports fragmentList.get(1).
     */
    public void seletTitle(int sele) {
        if (sele >= 0 && sele < beanList.size()) {
            if (!beanList.get(sele).name.equals(no_check)) {
                for (int i = 0; i < beanList.size(); i++) {
                    beanList.get(i).isCheck = i == sele;
                }
                adapter.notifyDataSetChanged();
                centerLayoutManager.smoothScrollToPosition(view_tabs_re, null, sele);
            }
            // When this is reached from onPageSelected the pager is already on sele, so this check
            // keeps the page from being set again.
            if (view_tabs_pager.getCurrentItem() != sele) {
                view_tabs_pager.setCurrentItem(sele, true);
            }

            if (getListener()!=null){
                // Passes the fragment at the same index with code 100. This relies on fragmentList
                // being as long as beanList.
                getListener().onCallback(100,fragmentList.get(sele));
            }
        }
    }

    /**
     * An empty or missing list returns at once and leaves the current tabs and pages in place.
     * Otherwise each bean gets its own OrderYwyFragment page.
     */
    public void setYwyData(List<XXTabBean> mlist) {
        if (ListUtils.isEmpty(mlist)) {
            return;
        }
        beanList.clear();
        for (XXTabBean mean : mlist) {
            // Stores the result of ListUtils.copy, not the caller's object. The isCheck flags
            // below are written on these stored beans.
            XXTabBean tabBean = (XXTabBean) ListUtils.copy(mean);
            beanList.add(tabBean);
        }
        if (!beanList.isEmpty()) {
            for (XXTabBean xx : beanList) {
                xx.isCheck = false;
            }
            // The first tab starts checked and every other tab is cleared.
            beanList.get(0).isCheck = true;
        }
        adapter.setNewData(beanList);

        fragmentList.clear();
        stringList.clear();
        for (int i = 0; i < beanList.size(); i++) {
            XXTabBean bean = beanList.get(i);
            stringList.add(bean.name);
            Bundle bundle = new Bundle();
            // Each OrderYwyFragment receives its own bean under the key "XXTabBean".
            bundle.putSerializable("XXTabBean", bean);
            Fragment fragment = new OrderYwyFragment();
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        // A new pager adapter is built on every call, and the view's context must be a
        // FragmentActivity for this cast.
        pagerAdapter = new XXPagerAdapter(((FragmentActivity) getContext()).getSupportFragmentManager(), fragmentList, stringList);
        view_tabs_pager.setAdapter(pagerAdapter);
        // Setting the limit to the tab count keeps every page alive instead of recreating pages as
        // the user moves between them.
        view_tabs_pager.setOffscreenPageLimit(beanList.size());
    }


    /**
     * Follows the same flow as setYwyData, but builds OrderGroupFragment pages that each receive
     * an int "type" taken from the bean's color.
     */
    public void setOrderMangerData(List<XXTabBean> mlist) {
        if (ListUtils.isEmpty(mlist)) {
            return;
        }
        beanList.clear();
        for (XXTabBean mean : mlist) {
            XXTabBean tabBean = (XXTabBean) ListUtils.copy(mean);
            tabBean.data = mean.color;
            //这里color表示type
            LogUtils.e(mean);
            beanList.add(tabBean);
        }
        if (!beanList.isEmpty()) {
            for (XXTabBean xx : beanList) {
                xx.isCheck = false;
            }
            beanList.get(0).isCheck = true;
        }
        adapter.setNewData(beanList);

        fragmentList.clear();
        stringList.clear();
        for (int i = 0; i < beanList.size(); i++) {
            XXTabBean bean = beanList.get(i);
            stringList.add(bean.name);
            int    mInt = 0;
            // Only an Integer gives a type. For example, a color holding 2 gives type 2, and any
            // other value leaves the type at 0.
            if (bean.data instanceof Integer) {
                mInt = (int) bean.data;
            }
            LogUtils.e(mInt);
            Fragment fragment = new OrderGroupFragment();
            Bundle     bundle     = new Bundle();
            bundle.putInt("type", mInt);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        pagerAdapter = new XXPagerAdapter(((FragmentActivity) getContext()).getSupportFragmentManager(), fragmentList, stringList);
        view_tabs_pager.setAdapter(pagerAdapter);
        view_tabs_pager.setOffscreenPageLimit(beanList.size());
    }
}
