/*
 * Hosts a horizontal tab strip and a frame of child fragments for one zone group. initCreate reads
 * the ZoneTitleBean (group id and colour) and creates the items list and adapter, initView
 * attaches them to the RecyclerView, and initData requests the group's menus. A tab tap goes
 * through ZoneComRootTabClickListener to selectTab, which builds the two child fragments when they
 * are missing and swaps the chosen one into the frame with showFragment. The tab listener reads
 * items by the tapped adapter position, so items must stay in the same order as the adapter's
 * data.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.bean.home_bean.zone.ZTitleItemBean;
import com.fendenix.yaohs.bean.home_bean.zone.ZoneTitleBean;

import app.util.ListUtils;
import app.home.adapter.HomeMultiAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ZoneComRootFragment extends ZoneBaseFragment {
    public RecyclerView recyclerView;
    public HomeMultiAdapter adapter;
    /**
     * Tab entries handed to the adapter; ZoneComRootTabClickListener sets the isCheck flags on
     * these beans and reads the tapped one by position.
     */
    public List<ZTitleItemBean> items;
    /**
     * Index 0 is ZoneFullListFragment and index 1 is ZoneComFragment; selectTab depends on this order.
     */
    public List fragments;

    /**
     * The text form of bean.id, built with + "" so any id type becomes a string; it stays null
     * when there are no arguments and is then sent as null.
     */
    public String groupId;
    /**
     * Passed on unchanged to both child fragments that selectTab creates.
     */
    public ZoneTitleBean bean;
    public LinearLayout layout;
    public String color;

    /**
     * Stores the bean under "ZoneTitleBean", the key initCreate reads back.
     */
    public static ZoneComRootFragment newInstance(ZoneTitleBean zoneTitleBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ZoneTitleBean", zoneTitleBean);
        ZoneComRootFragment fragment = new ZoneComRootFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zone_com_root;
    }

    @Override
    public void initCreate(View parent) {
        super.initCreate(parent);
        // fragments starts empty, so the first selectTab call sees ListUtils.isEmpty as true and
        // builds the children.
        fragments = new ArrayList();
        Bundle arguments = getArguments();
        if (arguments != null) {
            bean = (ZoneTitleBean) arguments.getSerializable("ZoneTitleBean");
            groupId = bean.id + "";
            color = bean.color;
        }
        items = new ArrayList();
        // The adapter is created before initView, which attaches it to the RecyclerView, and
        // before initListener, which installs the tab listener on it.
        adapter = new HomeMultiAdapter(19, (ArrayList) items);
    }

    @Override
    public void initView() {
        super.initView();
        layout = findViewById(R.id.zone_comrt_lyout);
        recyclerView = findViewById(R.id.zone_comrt_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Nested scrolling is turned off so the horizontal strip does not take part in a parent's
        // nested scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        if (!TextUtils.isEmpty(color)) {
            layout.setBackgroundColor(Color.parseColor(color));
        }
    }

    @Override
    public void initData() {
        super.initData();
        //请求菜单接口
        showLoadingView();
        HashMap maps = new HashMap<>();
        maps.put("groupId", groupId);
        OKHttp.get(maps, "https://shop.example/api/promotion/getMenusById", new ZoneComRootFragmentCallback(this, MyApp.instance));
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new ZoneComRootTabClickListener(this));
    }

    /**
     * Inside one transaction, hides every child fragment in the child FragmentManager, then either
     * shows the fragment already registered under tag or adds the given fragment into
     * zone_comrt_frame under that tag.
     */
    public void showFragment(Fragment fragment, String tag) {

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        List<Fragment> fragmentList = fm.getFragments();
        for (Fragment f : fragmentList) {
            // The loop stops at the first null entry instead of skipping it, so fragments after a
            // null are not hidden.
            if (f == null)
                break;
            transaction.hide(f);
        }
        // The show path looks the fragment up by tag, so it relies on each fragment having been
        // added under the same tag it is shown with; otherwise requireNonNull throws.
        if (fragment.isAdded() || fm.findFragmentByTag(tag) != null) {
            transaction.show(Objects.requireNonNull(fm.findFragmentByTag(tag)));
        } else {
            transaction.add(R.id.zone_comrt_frame, fragment, tag);
        }
        // commit() schedules the transaction rather than running it at once.
        transaction.commit();
    }

    /**
     * Maps a tab's url to a child: "combiFull" shows fragments[0] and "combZoneSon" shows
     * fragments[1], and any other url does nothing. Either branch rebuilds the whole two-entry
     * list, so both children are built together and carry the same ZoneTitleBean.
     */
    public static void selectTab(ZoneComRootFragment rootFragment, ZTitleItemBean bean) {
        String url = bean.url;
        switch (url) {
            case "combiFull": {
                // Once the list exists, repeated taps reuse the same instances; showFragment then
                // finds them already added and shows them by tag instead of adding them again.
                if (ListUtils.isEmpty(rootFragment.fragments) || rootFragment.fragments.get(0) == null) {
                    rootFragment.fragments = new ArrayList();
                    Bundle fullBundle = new Bundle();
                    fullBundle.putSerializable("ZoneTitleBean", rootFragment.bean);
                    Fragment fullFragment = new ZoneFullListFragment();
                    fullFragment.setArguments(fullBundle);
                    rootFragment.fragments.add(fullFragment);
                    Bundle comBundle = new Bundle();
                    comBundle.putSerializable("ZoneTitleBean", rootFragment.bean);
                    Fragment comFragment = new ZoneComFragment();
                    comFragment.setArguments(comBundle);
                    rootFragment.fragments.add(comFragment);
                    rootFragment.fragments = rootFragment.fragments;
                }
                rootFragment.showFragment((Fragment) rootFragment.fragments.get(0), "combiFull");
                break;
            }
            case "combZoneSon": {
                // This is the same rebuild as in the "combiFull" branch. The test checks slot 1,
                // the slot this branch shows.
                if (ListUtils.isEmpty(rootFragment.fragments) || rootFragment.fragments.get(1) == null) {
                    rootFragment.fragments = new ArrayList();
                    Bundle fullBundle = new Bundle();
                    fullBundle.putSerializable("ZoneTitleBean", rootFragment.bean);
                    Fragment fullFragment = new ZoneFullListFragment();
                    fullFragment.setArguments(fullBundle);
                    rootFragment.fragments.add(fullFragment);
                    Bundle comBundle = new Bundle();
                    comBundle.putSerializable("ZoneTitleBean", rootFragment.bean);
                    Fragment comFragment = new ZoneComFragment();
                    comFragment.setArguments(comBundle);
                    rootFragment.fragments.add(comFragment);
                    rootFragment.fragments = rootFragment.fragments;
                }
                // The tag equals the url value, so a later tap on the same tab finds this instance
                // through findFragmentByTag.
                rootFragment.showFragment((Fragment) rootFragment.fragments.get(1), "combZoneSon");
                break;
            }
        }
    }
}
