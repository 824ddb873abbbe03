/*
 * Shows the goods of a sub-category as tabbed pages. start packs a title and a GoodsWords query,
 * as JSON, into the intent, and initCreate unpacks them. initView finds the tab strip and the
 * pager. initData fetches the child labels of the parent category. With no labels it shows one
 * untitled page; otherwise it makes one CateListFragment per label, each with its own tab. The
 * network callback relies on initCreate having set goodsWords and on initView having found
 * tabLayout and viewPager.
 */
package com.fendenix.yaohs.main.page_cate.low_cate.cate_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.CateBean;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.tools.FragmentListAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.click.ViewClickListener;

public class CateListActivity extends BaseXActivity {

    //界面基础控件
    public View emptyView; //界面空缺view

    //界面viewPager控件、标题数组与adapter
    public SlidingTabLayout tabLayout;
    public ViewPager2 viewPager;
    /**
     * Tab titles are added in the same order as fragments, so tab i names page i.
     */
    public ArrayList titles;
    public FragmentListAdapter adapter;
    public ArrayList fragments;


    /**
     * 商品查询数据
     */
    public GoodsWords goodsWords;


    /**
     * words is serialised with fastjson so it can travel in the intent as a string, and a null
     * title is stored as an empty one.
     */
    public static void start(Context context, String title, GoodsWords words) {

        Intent intent = new Intent(context, CateListActivity.class);
        intent.putExtra("title", title == null ? "" : title);
        intent.putExtra("words", JSON.toJSON(words).toString());
        context.startActivity(intent);

    }


    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        isTopVisible(true);

        /*
         * 添加搜索控件
         * */
        View rightView = View.inflate(this, R.layout.right_view, null);
        ImageView iv = rightView.findViewById(R.id.iv_btn_hunt);
        iv.setOnClickListener(new ViewClickListener(this, 14));
        setToolbarRightView(rightView);

        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("title");
            String jsonData = intent.getStringExtra("words");
            setTitleText(title);

            try {
                // The null check covers a missing extra, which parses to null. Malformed JSON
                // throws instead, which shows a toast and finishes the activity.
                goodsWords = JSON.parseObject(jsonData, GoodsWords.class);

                if (goodsWords == null) {
                    goodsWords = new GoodsWords();
                }
            } catch (Exception ex) {
                Toast.makeText(this, "参数错误,请重新进入", Toast.LENGTH_SHORT).show();
                finish();
                goodsWords = new GoodsWords();

            }
        } else {
            goodsWords = new GoodsWords();
        }

        // By this point every path has given goodsWords a non-null value.
        goodsWords.saveInitValue();
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    @Override
    public final void initData() {
        super.initData();

        HashMap<String, Object> paramsMap = new HashMap<>();


        // The request asks for the children of the parent category at the given level.
        paramsMap.put("id", goodsWords.cateParentId);
        paramsMap.put("level", goodsWords.cateLevel);
        String newUrl = "https://mall.example/api/goodsCate/cateLabelChild";
        OKHttp.get(paramsMap, newUrl, new StringCallBack<HttpRoot<List<CateBean>>>(MyApp.instance) {

            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<CateBean>>> response) {

                List<CateBean> bean = response.body().content;

                // With no child labels the tab strip stays hidden. A single page then carries the
                // parent id, and its cateName is the string "0".
                if (bean.size() == 0) {
                    tabLayout.setVisibility(View.GONE);
                    GoodsWords words = new GoodsWords();
                    words.newCategoryLabelId = goodsWords.cateParentId;
                    words.cateName = "0";
                    fragments.add(CateListFragment.newInstance(words));
                    adapter = new FragmentListAdapter(CateListActivity.this, fragments);
                    viewPager.setAdapter(adapter);
                } else {
                    tabLayout.setVisibility(View.VISIBLE);

                    // For example, three labels A, B and C give the titles [A, B, C] and three
                    // fragments in the same order. Each fragment carries the parent id and its own
                    // label name.
                    for (int x = 0; x < bean.size(); x++) {


                        titles.add(bean.get(x).name);

                        GoodsWords words = new GoodsWords();
                        words.newCategoryLabelId = goodsWords.cateParentId;
                        words.cateName = bean.get(x).name;
                        fragments.add(CateListFragment.newInstance(words));
                    }

                    adapter = new FragmentListAdapter(CateListActivity.this, fragments);
                    viewPager.setAdapter(adapter);
                    // The adapter must be on the pager before the tab layout binds to it with the
                    // titles.
                    // SlidingTabLayout binds only a ViewPager: a detached one holds the tab state
                    // and is kept in step with viewPager both ways.
                    ViewPager tabPager = new ViewPager(CateListActivity.this);
                    // This placeholder adapter only reports the page count, which is enough for
                    // the tab layout to build one tab per title. It never supplies page views.
                    tabPager.setAdapter(new PagerAdapter() {
                        @Override public int getCount() { return titles.size(); }
                        @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) { return view == object; }
                    });
                    tabLayout.setViewPager(tabPager, (String[]) titles.toArray(new String[0]));
                    // Tapping a tab selects the matching page in the real pager.
                    tabPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                        @Override public void onPageSelected(int position) { viewPager.setCurrentItem(position); }
                    });
                    viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                        // Swipes in the real pager move the tab indicator and set the selected
                        // tab, so the tabs and pages stay in step in both directions.
                        @Override public void onPageScrolled(int position, float offset, int offsetPixels) { tabLayout.onPageScrolled(position, offset, offsetPixels); }
                        @Override public void onPageSelected(int position) { tabPager.setCurrentItem(position); }
                    });
                    // The first tab is selected at start.
                    tabLayout.setCurrentTab(0);
                }

            }

            @Override
            public void onError(Response<HttpRoot<List<CateBean>>> response) {
                // If the labels fail to load, the activity is closed.
                finish();
            }
        });
    }


    @Override
    public final void initView() {
        super.initView();
        emptyView = findViewById(R.id.simple_list_empty);
        tabLayout = findViewById(R.id.simple_sliding_tab);
        viewPager = findViewById(R.id.pager);
        // The tab strip stays hidden until initData receives at least one label.
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_cate_list;
    }
}
