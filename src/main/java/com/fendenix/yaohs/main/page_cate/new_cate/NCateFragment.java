/*
 * Hosts the category page. It binds the search bar, the empty layout and the top bar, then
 * requests the category menu with a GET whose response goes to CateMenuCallback together with this
 * fragment. The menu is loaded from initData and again each time the empty layout is tapped, both
 * through loadMenu. Clicks are delegated to NCateClickListener instances, which call back into
 * loadMenu or open the search page.
 */
package com.fendenix.yaohs.main.page_cate.new_cate;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.base.XXImmersionBar;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.tools.TabPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class NCateFragment extends BaseXFragment {
    public TabPagerAdapter tabAdapter;
    public ArrayList tabFragments;
    public SlidingTabLayout tabLayout;
    public ArrayList tabTitles;
    public ViewPager viewPager;
    public LinearLayout emptyLayout;
    public LinearLayout searchLayout;

    public final void loadMenu() {
        // The loading view is shown before the request is queued, and nothing in this class hides
        // it again.
        showLoadingView();
        HashMap hashMap = new HashMap();
        // Both query values are fixed, so every reload sends the same request.
        hashMap.put("level", 3);
        hashMap.put("parent_id", 0);
        OKHttp.get(hashMap, "https://mall.example/api/goods/category/menu", new CateMenuCallback(this, MyApp.instance));
    }

    @Override
    public final void initCreate(View view) {
        super.initCreate(view);
        this.tabTitles = new ArrayList();
        this.tabFragments = new ArrayList();
    }

    @Override
    public final void initData() {
        super.initData();
        loadMenu();
    }

    @Override
    public final void initEvery() {
        super.initEvery();
        getImmersionBar().upStatusBarTextDark(true);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Needs searchLayout and emptyLayout to have been assigned in initView. Kind 1 makes a tap
        // on the empty layout re-run loadMenu.
        this.searchLayout.setOnClickListener(new NCateClickListener(this, 0));
        this.emptyLayout.setOnClickListener(new NCateClickListener(this, 1));
    }

    @Override
    public final void initView() {
        super.initView();
        this.searchLayout = (LinearLayout) findViewById(R.id.cate_search);
        this.viewPager = (ViewPager) findViewById(R.id.pager);
        this.emptyLayout = (LinearLayout) findViewById(R.id.simple_empty_lyout);
        this.tabLayout = (SlidingTabLayout) findViewById(R.id.simple_sliding_tab);
        // The cast requires the fragment's context to be an Activity, or it throws
        // ClassCastException.
        XXImmersionBar.with((Activity) getContext()).upViewStatusBarHeight(findViewById(R.id.cate_top_ly));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_cate;
    }

    @Override
    public final boolean isCanRefreshStatusBar() {
        return true;
    }
}
