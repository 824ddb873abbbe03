/*
 * Promotion-zone screen: initCreate reads the "apartBean" extra and prepares empty lists and the
 * tab adapter, initView binds the views, and initData requests a background colour whose every
 * outcome continues into loadMenus. loadMenus fetches the zone menus, stamps each with the colour
 * and the requested sonId, builds one page fragment per menu by its url type, and fills both the
 * pager and the tab strip. selectTab keeps the tab highlight and the banner in step with the
 * chosen index. The static methods take the activity as a parameter and write its public fields,
 * so the lists and adapters are state shared among them.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.zone.ZoneTitleBean;
import com.fendenix.yaohs.main.page_home.zone_all.view.ZoneAllBannerView;
import com.fendenix.yaohs.views.CenterLayoutManager;
import com.lzy.okgo.model.Response;

import app.home.adapter.HomeMultiAdapter;
import app.pager.HomePagerAdapter;
import toast.ToastUtils;
import drawable.DrawableUtils;
import app.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class ZoneAllActivity extends BaseXActivity {

    /**
     * Index of the tab selected after the menus load; ZoneAllFragmentMenuCallback also reads it.
     */
    public static final int defaultIndex = 0;

    public ZoneTitleBean apartBean;
    /**
     * Raw lists of page titles and page fragments kept in the same order, passed together to
     * HomePagerAdapter so that position i names and shows the same zone.
     */
    public ArrayList titleList, fragmentList;

    public LinearLayout zoneLayout;
    public ZoneAllBannerView bannerView;
    public ViewPager viewPager;
    public RecyclerView zoneRecycler;
    public HomeMultiAdapter zoneAdapter;
    /**
     * Starts empty and is replaced by the server's list in loadMenus; selectTab indexes into it,
     * so it must hold the loaded menus before a tab is chosen.
     */
    public List<ZoneTitleBean> zoneTitles;
    public HomePagerAdapter pagerAdapter;
    public CenterLayoutManager layoutManager;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_zone_all;
    }

    @Override
    public final void initCreate(Bundle state) {
        super.initCreate(state);
        setTitleText("促销专区");
        isTopVisible(true);
        isTitleVisible(true);
        // loadMenus reads apartBean.sonId, so the screen needs this extra set when it is started.
        apartBean = (ZoneTitleBean) getIntent().getSerializableExtra("apartBean");
        titleList = new ArrayList<>();
        fragmentList = new ArrayList();
        zoneTitles = new ArrayList<>();
        // The adapter is built over the empty list and shows tabs only after loadMenus calls
        // setNewData with the loaded list.
        zoneAdapter = new HomeMultiAdapter(20, (ArrayList) zoneTitles);
    }

    @Override
    public final void initView() {
        super.initView();
        zoneLayout = (LinearLayout) findViewById(R.id.view_zone_lyout);
        bannerView = (ZoneAllBannerView) findViewById(R.id.zone_banner_view);
        zoneRecycler = (RecyclerView) findViewById(R.id.zone_re);
        viewPager = (ViewPager) findViewById(R.id.zone_pager);
        zoneRecycler.setAdapter(zoneAdapter);
        layoutManager = new CenterLayoutManager(0, false);
        zoneRecycler.setLayoutManager(layoutManager);
        viewPager = (ViewPager) findViewById(R.id.zone_pager);
    }

    @Override
    public final void initData() {
        super.initData();
        // The loading view stays up until the menu request in loadMenus finishes, because that is
        // where it is hidden.
        showLoadingView();
        OKHttp.get("https://mall.example/api/promotion/background", new StringCallBack<HttpRoot<String>>(MyApp.instance) {
            @Override
            public void onError(Response<HttpRoot<String>> response) {
                loadMenus(ZoneAllActivity.this, DrawableUtils.getDefaultColor());
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<String>> response) {
                loadMenus(ZoneAllActivity.this, DrawableUtils.getDefaultColor());
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                // An empty colour string skips parsing and falls back to the default colour.
                if (!TextUtils.isEmpty(response.body().content)) {
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse; the default colour is used then.
                    int color;
                    try {
                        color = Color.parseColor(response.body().content);
                    } catch (IllegalArgumentException e) {
                        loadMenus(ZoneAllActivity.this, DrawableUtils.getDefaultColor());
                        return;
                    }
                    // The raw string, not the parsed int, is passed on, so each menu bean gets the
                    // server's colour text; for example "#FF5500" parses, is stored on every bean
                    // and is applied to the layout background.
                    loadMenus(ZoneAllActivity.this, response.body().content);
                    zoneLayout.setBackgroundColor(color);
                } else {
                    loadMenus(ZoneAllActivity.this, DrawableUtils.getDefaultColor());
                }
            }
        });
    }

    /**
     * Static and handed the activity, so the anonymous callback writes the activity's fields
     * directly; color is the string stamped on every menu bean unless it is empty.
     */
    public static void loadMenus(ZoneAllActivity activity, String color) {
        OKHttp.get("https://mall.example/api/promotion/getMenus", new StringCallBack<HttpRoot<List<ZoneTitleBean>>>(MyApp.instance) {
            @Override
            public void onError(Response<HttpRoot<List<ZoneTitleBean>>> response) {
                // On failure only the loading view is hidden, and the tabs and pager stay empty.
                activity.hideLoadingView();
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<List<ZoneTitleBean>>> response) {
                activity.hideLoadingView();
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<ZoneTitleBean>>> response) {
                activity.hideLoadingView();
                // An empty or missing menu list closes the screen after a no-data toast, since
                // there is nothing to page through.
                if (ListUtils.isEmpty(response.body().content)) {
                    ToastUtils.show("促销专区暂无数据");
                    activity.finish();
                    return;
                }
                activity.zoneTitles = response.body().content;
                activity.fragmentList.clear();
                for (int i = 0; i < activity.zoneTitles.size(); i++) {
                    if (!TextUtils.isEmpty(color)) {
                        activity.zoneTitles.get(i).color = color;
                    }
                    // A non-zero sonId from the launching bean overrides every menu's sonId, so
                    // each page gets that sub-item.
                    if (activity.apartBean.sonId != 0) {
                        activity.zoneTitles.get(i).sonId = activity.apartBean.sonId;
                    }
                    activity.titleList.add(activity.zoneTitles.get(i).name);
                    // A switch on a String throws NullPointerException when url is null, so each
                    // menu needs a url; types not listed fall to the plain goods page.
                    switch (activity.zoneTitles.get(i).url) {
                        case "groupZone":
                            activity.fragmentList.add(ZonePtFragment.newInstance(activity.zoneTitles.get(i)));
                            break;
                        case "mzZone":
                            activity.fragmentList.add(ZoneMzGoodsFragment.newInstance(activity.zoneTitles.get(i)));
                            break;
                        case "useCoupon":
                            activity.fragmentList.add(ZoneCouponFragment.newInstance(activity.zoneTitles.get(i)));
                            break;
                        case "specialZone":
                            activity.fragmentList.add(ZoneTjGoodsFragment.newInstance(activity.zoneTitles.get(i)));
                            break;
                        case "combZone":
                            activity.fragmentList.add(ZoneComRootFragment.newInstance(activity.zoneTitles.get(i)));
                            break;
                        default:
                            activity.fragmentList.add(ZoneGoodsFragment.newInstance(activity.zoneTitles.get(i)));
                            break;
                    }
                }
                // The adapter is built after the loop, so the fragment and title lists line up one
                // to one.
                activity.pagerAdapter = new HomePagerAdapter(activity.getSupportFragmentManager(), activity.fragmentList, activity.titleList);
                activity.viewPager.setAdapter(activity.pagerAdapter);
                // The tab strip gets the same list object whose isCheck flags selectTab later
                // sets.
                activity.zoneAdapter.setNewData(activity.zoneTitles);
                // Posted so selection runs after the pager has taken its new adapter: the tab
                // whose id the route asked for, else the first.
                activity.viewPager.post(new ZoneScrollRunnable(activity, 0));
            }
        });
    }

    @Override
    public final void initListener() {
        // This uses zoneAdapter and viewPager, so initCreate and initView must have run before it.
        super.initListener();
        zoneAdapter.setOnItemClickListener(new ZoneAllTabClickListener(this));
        viewPager.addOnPageChangeListener(new ZoneViewPagerListener(this, 0));
    }

    /**
     * Makes curIndex the only checked tab, redraws the strip, and shows that zone's banner_app as
     * a one-image banner, or an empty banner when there is none; curIndex must be inside
     * zoneTitles, e.g. 0 to 2 for three menus.
     */
    public static void selectTab(ZoneAllActivity activity, int curIndex) {
        for (int i = 0; i < activity.zoneTitles.size(); i++) {
            activity.zoneTitles.get(i).isCheck = false;
        }
        activity.zoneTitles.get(curIndex).isCheck = true;
        activity.zoneAdapter.notifyDataSetChanged();
        ArrayList<String> banners = new ArrayList<>();
        if (!TextUtils.isEmpty(activity.zoneTitles.get(curIndex).banner_app)) {
            banners.add(activity.zoneTitles.get(curIndex).banner_app);
        }
        activity.bannerView.setData(banners);
    }
}
