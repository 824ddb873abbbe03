/*
 * Group-buy tab of the theme zone: a horizontal strip of title tabs above a ViewPager. initCreate
 * reads the ZoneTitleBean argument and creates the empty tab, page and title lists, plus a title
 * adapter built on titleList. initData requests the activity list by the bean's keyword, with
 * ZonePtTabCallback handling the reply. initView attaches the adapter and a CenterLayoutManager to
 * the strip and finds the pager. Tapping a tab goes through ZonePtTabClickListener to selectTab,
 * which clears isClick on every title and sets it on one.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.manager.HoriItemDecoration;
import com.fendenix.yaohs.bean.home_bean.zone.ZPtTopListBean;
import com.fendenix.yaohs.bean.home_bean.zone.ZoneTitleBean;
import com.fendenix.yaohs.tools.DensityUtils;
import com.fendenix.yaohs.views.CenterLayoutManager;
import app.home.adapter.HomeMultiAdapter;
import app.pager.HomePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZonePtFragment extends ZoneBaseFragment
{

    public LinearLayout backgroundLayout;

    public RecyclerView titleRecyclerView;
    public ViewPager pager;

    public String color;
    /**
     * Read from the arguments in initCreate, and its keyword is sent by initData.
     */
    public ZoneTitleBean titleBean;

    public ArrayList tabList;
    public ArrayList pageList;
    public HomePagerAdapter pagerAdapter;

    //Tab 最顶部
    public List<ZPtTopListBean> titleList;
    public HomeMultiAdapter titleAdapter;

    public CenterLayoutManager layoutManager;

    public static ZonePtFragment newInstance(ZoneTitleBean titleBean)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ZoneTitleBean", titleBean);
        ZonePtFragment fragment = new ZonePtFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_zone_pt;
    }

    @Override
    public final void initCreate(View view) {
        super.initCreate(view);

        Bundle bundle = this.getArguments();
        if (bundle != null)
        {
            titleBean = (ZoneTitleBean) bundle.getSerializable("ZoneTitleBean");
            // The color comes from the argument bean and is applied to the background in initView.
            color = titleBean.color;
        }

        tabList = new ArrayList();
        pageList = new ArrayList();

        // titleList must exist before the adapter is built, because the adapter is given this
        // list.
        titleList = new ArrayList();
        titleAdapter = new HomeMultiAdapter(R.layout.re_zone_pt_top_item, 18, (ArrayList) titleList);
    }

    @Override
    public final void initData() {
        super.initData();
        HashMap params = new HashMap();
        params.put("keyword", titleBean.keyword);
        OKHttp.get(params, "https://shop.example/api/promotion/groupPurchase/listActivityNew",
                new ZonePtTabCallback(this, MyApp.instance));
    }

    @Override
    public final void initView() {
        super.initView();

        backgroundLayout = (LinearLayout) findViewById(R.id.zone_lyout);

        //顶部标签
        titleRecyclerView = (RecyclerView) findViewById(R.id.zone_title_re);
        // The adapter is created in initCreate, so initCreate must run before initView.
        titleRecyclerView.setAdapter(titleAdapter);
        getContext();
        // The layout manager is kept in a field because ZonePtTabClickListener uses it to scroll
        // the strip to the tapped tab.
        layoutManager = new CenterLayoutManager(
                RecyclerView.HORIZONTAL, false);
        titleRecyclerView.setLayoutManager(layoutManager);
        // Tabs are spaced 10 dp apart, converted to pixels by DensityUtils.
        titleRecyclerView.addItemDecoration(new HoriItemDecoration(
                DensityUtils.dipToPx(10), false));

        //内容
        pager = (ViewPager) findViewById(R.id.zone_pager);

        if (!TextUtils.isEmpty(color))
        {
            backgroundLayout.setBackgroundColor(Color.parseColor(color));
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        // A tab tap updates the selection flags, the pager page and the strip scroll together.
        titleAdapter.setOnItemClickListener(new ZonePtTabClickListener(this));
        pager.addOnPageChangeListener(new ZoneViewPagerListener(this, 2));
    }

    //item 点击
    public static void selectTab(ZonePtFragment fragment, int index)
    {
        // Every title is cleared first so that only the one at index stays selected. For example,
        // index 2 of four tabs leaves the flags false, false, true, false. An index outside
        // titleList throws IndexOutOfBoundsException.
        for (int a=0; a<fragment.titleList.size(); a++)
            ((ZPtTopListBean) fragment.titleList.get(a)).isClick = false;
        ((ZPtTopListBean) fragment.titleList.get(index)).isClick = true;
        // The full refresh redraws every tab, so each one shows its new flag.
        fragment.titleAdapter.notifyDataSetChanged();
    }
}
