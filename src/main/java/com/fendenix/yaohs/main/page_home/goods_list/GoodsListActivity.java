/*
 * Main goods list page, driven by one GoodsWords object parsed from the "words" JSON extra that
 * start writes. words is the shared search state: the sort callback, the keyword listener, the
 * search result and the outer refresh all edit or reuse it and then call listView.setData(words).
 * The filter pop is handed the same object. initCreate adds the toolbar icon and parses the
 * extras; initView builds the views, filter pop, banner and filter fragment. initData starts the
 * list, picks the active refresh layout and loads the ad poster, and initListener wires the
 * listeners.
 */
package com.fendenix.yaohs.main.page_home.goods_list;


import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.click.ViewClickListener;

import com.alibaba.fastjson.JSON;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.bean.home_bean.GoodsTopBean;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.main.page_home.goods_list.screen_new.ScreenNewPop;
import com.fendenix.yaohs.main.page_home.goods_list.view.GoodsBannerView;
import com.fendenix.yaohs.main.page_home.goods_list.view.GoodsButCartView;
import com.fendenix.yaohs.main.page_home.goods_list.view.GoodsListView;
import com.fendenix.yaohs.main.page_home.goods_list.view.GoodsSearchView;
import com.fendenix.yaohs.main.page_home.goods_list.view.GoodsTopView;
import com.fendenix.yaohs.tools.CommonUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import screenui.ScreenUi;
import com.fendenix.yaohs.main.page_home.goods_list.screen.FragmentNavigator;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商品列表展示页
 */

public class GoodsListActivity extends BaseXActivity implements ScreenUi, OnAppListener.OnViewChangeListener {


    // 传递过来的数据
    public GoodsWords words;

    // 控件
    public LinearLayout bannerContainer;

    public GoodsTopView topView;         // 数据源的表头View
    public GoodsSearchView searchView; // 公共定制的商品搜索
    public GoodsButCartView cartView;
    public GoodsListView listView;       // 公共复用的商品列表view
    public GoodsBannerView bannerView;       // 广告位


    // 筛选条件弹框
    public ScreenNewPop screenPop;
    // 筛选控件
    public DrawerLayout drawerLayout;
    // 筛选界面
    public FragmentNavigator fragmentNavigator;
    // 下拉刷新
    public SmartRefreshLayout refreshLayout;

    public static void start(Context context, String title, GoodsWords words) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        // A null title is sent as an empty string; words is sent as fastjson text, which
        // initCreate parses back with JSONTools.
        intent.putExtra("title", title == null ? "" : title);
        intent.putExtra("words", JSON.toJSON(words).toString());
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() { return R.layout.activity_goods_list;}

    @Override
    public final void initCreate(Bundle arg0) {
        super.initCreate(arg0);
        // 设置右侧图标的监听
        View rightView = View.inflate(this, R.layout.right_view, null);
        ImageView imgRight = (ImageView) rightView.findViewById(R.id.iv_btn_hunt);
        imgRight.setOnClickListener(new ViewClickListener(this, 17));
        setToolbarRightView(rightView);
        // 获得数据 ，开始加载
        Intent intent = getIntent();
        if (intent != null) {
            String result = intent.getStringExtra("title");
            String words = intent.getStringExtra("words");
            setTitleText(result);
            try {
                this.words = JSONTools.fromJson(words, GoodsWords.class);
                // A null parse result becomes an empty GoodsWords, so words is non-null on every
                // path past this block.
                if (this.words == null) {
                    this.words = new GoodsWords();
                }
            } catch (Exception e) {
                Toast.makeText(this, "参数错误,请重新进入", Toast.LENGTH_SHORT).show();
                // finish() does not stop the rest of setup, so words still gets an empty
                // GoodsWords and later code that uses it keeps working.
                finish();
                this.words = new GoodsWords();
            }
        } else {
            words = new GoodsWords();
        }
        // Runs on words as parsed, before any sort, search or filter change edits it.
        words.saveInitValue();

        CommonUtils.startApkCheck(this);

    }

    @Override
    public final void initView() {
        bannerContainer = (LinearLayout) findViewById(R.id.goods_lyout_view);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.goods_refresh);
        // Both gestures of the outer layout start off; initData turns refresh back on only when
        // columnType is 1 or more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // 表头
        topView = (GoodsTopView) findViewById(R.id.goods_top_view);
        // 商品加入购物车
        cartView = (GoodsButCartView) findViewById(R.id.goods_butc_view);
        // 商品展示
        listView = (GoodsListView) findViewById(R.id.goods_list_view);
        // 商品搜索
        searchView = (GoodsSearchView) findViewById(R.id.view_goods_search);
        searchView.setStyle(4);
        
        searchView.setHint("请输入商品名称|首拼|厂家|编号|条码");

        searchView.setParentPadding(0);
        // 最外层的DrawlayoutView
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);

        // A new navigator is built on each initView call and placed in fragment_srceen by the
        // transaction below. onMyBack and resetFragments reach the filter panels through it.
        fragmentNavigator= new FragmentNavigator();
        // 筛选弹框
        if (screenPop == null) {
            // Built once, with its callbacks going to GoodsListCallback and the same words object
            // the list reads.
            screenPop = new ScreenNewPop(this, 3);
            screenPop.setOnViewChangeListener(new GoodsListCallback(this));
            screenPop.setMiddleData(words);
        }
        // 广告位
        if (bannerView == null) {
            bannerView = new GoodsBannerView(this);

        }
        // The banner is built once; clearing the container first keeps a repeated initView from
        // adding a view that already has a parent.
        bannerContainer.removeAllViews();
        bannerContainer.addView(bannerView);

        //初始化筛选界面
        FragmentManager fragmentManager=getSupportFragmentManager();
        // Attaches the filter fragment to fragment_srceen.
        FragmentTransaction builder = fragmentManager.beginTransaction();
        builder.replace(R.id.fragment_srceen, fragmentNavigator, null);
        // commit() only schedules the transaction, so the fragment's views do not exist yet when
        // initView returns.
        builder.commit();

    }

    @Override
    public final void initData() {
        super.initData();
        // 搜索条件传递
        listView.setData(words);
        listView.refreshLayout = refreshLayout;
        listView.emptyLayout = bannerContainer;
        // 类型判断，广告位加载
        if (words.columnType < 1) {
            topView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableRefresh(false);
            listView.getRefresh().setEnableRefresh(true);
        } else {
            topView.setVisibility(View.GONE);
            refreshLayout.setEnableRefresh(true);
            listView.getRefresh().setEnableRefresh(false);
        }
        // 推广中心
        HashMap<String, Object> params = new HashMap<>();
        // The ad request names the page by the numeric columnType and sends client_type "1".
        params.put("page_name", words.columnType);
        params.put("client_type", "1");

        OKHttp.get(params, "https://mall.shop.example/api/promotion/ad/index", new StringCallBack<HttpRoot<GoodsTopBean>>(this) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<GoodsTopBean>> response) {
                // Only specialPoster is used, wrapped in a one-item list for setAdvDatas. A null
                // content or poster leaves the banner unchanged.
                if (response.body().content == null) {
                    return;
                }

                GoodsTopBean data = response.body().content;
                if(data.specialPoster!=null){
                    ArrayList<HomeBanner> bList = new ArrayList<>();
                    bList.add(data.specialPoster);//放入数据
                    bannerView.setAdvDatas(bList);
                }

            }

        });

    }

    @Override
    public final void initListener() {
        super.initListener();
        // Pulling the outer layout reloads the list with the current words, so sort, keyword and
        // filter choices are kept.
        refreshLayout.setOnRefreshListener(layout -> listView.setData(words));

        listView.getAdapter().setOnItemChildClickListener(new GoodsItemClickListener(this));

        // 抽屉状态监听
        DrawerStateListener drawerListener = new DrawerStateListener(this);
        drawerLayout.addDrawerListener(drawerListener);
        // 商品搜索
        searchView.setOnViewChangeListener(new GoodsKeywordsListener(this));
    }


    @Override//OnAppListener回调
    public final void onCallback(int value, Object... args) {
        // A call with no args is dropped whatever its value.
        if (args.length < 1) {
            return;
        }
        // Only value 101, the sort event, is handled. Cases 0 to 2 also cast args[1] to Integer,
        // so those callers must pass two arguments.
        if (value == 101) {
            // 当点击了排序时调用
            int type = (Integer) args[0];
            // args[0] picks the sort: 0 sets sortType 2, 1 sets sortType 1, 2 sets sortType 3, 3
            // sets sortType 6 with a fixed sortOrder 1, and 4 opens the drawer. Any other type
            // does nothing.
            switch (type) {
                case 0:
                    words.sortType = 2;
                    // An args[1] of 2 gives sortOrder 0 and any other value gives 1. For example,
                    // (101, 0, 2) leaves sortType 2 and sortOrder 0, then reloads the list.
                    words.sortOrder = (Integer) args[1] == 2 ? 0 : 1;
                    listView.setData(words);
                    break;
                case 1:
                    words.sortType = 1;
                    words.sortOrder = (Integer) args[1] == 2 ? 0 : 1;
                    listView.setData(words);
                    break;
                case 2:
                    words.sortType = 3;
                    words.sortOrder = (Integer) args[1] == 2 ? 0 : 1;
                    listView.setData(words);
                    break;
                case 3:
                    words.sortType = 6;
                    words.sortOrder = 1;
                    listView.setData(words);
                    break;
                case 4:
                    // 打开右侧筛选抽屉
                    // The layout must contain a right-gravity drawer, or this throws.
                    drawerLayout.openDrawer(Gravity.RIGHT);
                    break;
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 122 that returns result 56 with data applies a new search: words is reset,
        // then searchType (default 0), keyWords and customizedLabel are read. The customizedLabel
        // fallback is read after reset, so an absent extra keeps the value reset left.
        if (requestCode == 122 && resultCode == 56 && data != null) {
            // 重置数据
            words.reset();
            // 更新数据
            words.searchType = data.getIntExtra("searchType", 0);
            words.keyWords = data.getStringExtra("keyWords");
            words.customizedLabel = data.getIntExtra("customizedLabel", words.customizedLabel);
            if (!TextUtils.isEmpty(words.keyWords)) {
                setTitleText(words.keyWords);
            }
        }

        // 刷新商品列表
        listView.setData(words);
    }

    @Override// 返回键监听
    public final boolean onMyBack() {
        if (fragmentNavigator != null) {
            if (fragmentNavigator.primaryFragment != null && !fragmentNavigator.primaryFragment.isHidden()) {
                fragmentNavigator.hideFragment(fragmentNavigator.primaryFragment,false);
                return false;
            }
            if (fragmentNavigator.secondaryFragment != null && !fragmentNavigator.secondaryFragment.isHidden()) {
                fragmentNavigator.hideFragment(fragmentNavigator.secondaryFragment,false);
                return false;
            }
        }

        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)){
            drawerLayout.closeDrawers();
        }else {
            finish();
        }
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The cart is fetched again on every resume, the first one included.
        cartView.getCartData();
    }

    //隐藏筛选界面
    public final void hideScreen() {
        drawerLayout.closeDrawers();
    }

    // The filter panels show the words again, dropping any choice not applied yet.
    public final void resetFragments() {
        if (fragmentNavigator != null) {
            fragmentNavigator.resetFragments();
        }
    }
}
