/*
 * Runs a page with a horizontal strip of zone titles, a banner and a ViewPager of pages that
 * follow the strip. initCreate reads the optional "titleBean" argument and builds the empty lists
 * and the strip adapter. initView then attaches that adapter to the strip, and initListener needs
 * the views initView finds. initData shows a loading view and requests the background endpoint,
 * and fetchMenus requests the menu list for this fragment. Strip taps, page swipes and
 * ZoneScrollRunnable all go through selectTitle, which keeps the strip's check marks and the
 * banner in step.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.bean.home_bean.zone.ZoneTitleBean;
import com.fendenix.yaohs.main.page_home.zone_all.view.ZoneAllBannerView;
import com.fendenix.yaohs.views.CenterLayoutManager;

import app.home.adapter.HomeMultiAdapter;
import app.pager.HomePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZoneAllFragment extends ZoneBaseFragment {
    //------pd
    public LinearLayout zoneLayout;
    public HomeMultiAdapter adapter;
    public RecyclerView recyclerView;
    public ZoneAllBannerView bannerView;

    public CenterLayoutManager layoutManager;
    public List<ZoneTitleBean> titleList;

    //------pd.tab
    public ViewPager viewPager;
    public ArrayList<String> titles;
    public HomePagerAdapter pagerAdapter;
    public ArrayList<Fragment> fragments;

    //------params
    public ZoneTitleBean titleBean;

    //------fetch
    public static void fetchMenus(final ZoneAllFragment outer, String fUrl) {
        String path = "https://mall.example/api/promotion/getMenus";
        OKHttp.get(path, new ZoneAllFragmentMenuCallback(outer, outer.getContext(), fUrl));
    }

    //-----func
    public static void selectTitle(ZoneAllFragment fragment, int position) {
        // Clears every flag before setting one, so exactly one title is checked. position must be
        // inside titleList or get throws; with three titles and position 1 the flags become false,
        // true, false.
        for (int i = 0; i < fragment.titleList.size(); i++) {
            fragment.titleList.get(i).isCheck = false;
        }
        fragment.titleList.get(position).isCheck = true;
        fragment.adapter.notifyDataSetChanged();

        //banner
        ArrayList<String> bannerList = new ArrayList<>();
        if (!TextUtils.isEmpty(fragment.titleList.get(position).banner_app)) {
            bannerList.add(fragment.titleList.get(position).banner_app);
        }
        fragment.bannerView.setData(bannerList);
    }

    @Override
    public void initCreate(View view) {
        super.initCreate(view);
        Bundle arg = getArguments();
        // titleBean stays null when the fragment has no arguments; ZoneScrollRunnable later reads
        // its id to preselect a title.
        if (arg != null) titleBean = (ZoneTitleBean) arg.getSerializable("titleBean");

        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        titleList = new ArrayList<>();
        // titleList is given to the adapter here, and selectTitle changes its items and then calls
        // notifyDataSetChanged to redraw the strip.
        adapter = new HomeMultiAdapter(20, (ArrayList) titleList);
    }

    @Override
    public void initData() {
        super.initData();
        // The loading view goes up before the request so the banner callback can replace it.
        showLoadingView();
        OKHttp.get("https://mall.example/api/promotion/background", new ZoneAllFragmentBannerCallback(this, getContext()));
    }

    @Override
    public void initView() {
        super.initView();

        zoneLayout = (LinearLayout) findViewById(R.id.view_zone_lyout);
        bannerView = (ZoneAllBannerView) findViewById(R.id.zone_banner_view);
        recyclerView = (RecyclerView) findViewById(R.id.zone_re);
        viewPager = (ViewPager) findViewById(R.id.zone_pager);

        //tab横向列表
        recyclerView.setAdapter(adapter);
        // Horizontal and not reversed; the listeners keep this manager to smooth-scroll the strip
        // to the selected index.
        layoutManager = new CenterLayoutManager(RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        viewPager = (ViewPager) findViewById(R.id.zone_pager);
    }

    @Override
    public void initListener() {
        super.initListener();
        //------app.concurrent.ItemClickListener
        adapter.setOnItemClickListener(new ZoneTjItemClickListener(this));
        //------app.concurrent.ViewPageListener
        viewPager.addOnPageChangeListener(new ZoneViewPagerListener(this, 1));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zone_all;
    }

}
