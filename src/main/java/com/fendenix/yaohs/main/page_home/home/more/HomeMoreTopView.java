/*
 * Category header that splits a flat category list into pages of 10 tiles in a 5-column grid
 * inside a ViewPager, with a line indicator below it. setDiamandDatas copies the input into
 * cateList and builds one RecyclerView per page, each with its own adapter and CateClickListener
 * over that page's slice. It then gives the pages to TopPagerAdapter, sizes the pager from the
 * item count and binds a TopNavigatorAdapter for the page count to the indicator. cateList is
 * created in iniCreate and viewPager and indicator are found in iniView, so both must have run
 * before setDiamandDatas.
 */
package com.fendenix.yaohs.main.page_home.home.more;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.MultiItemAdapter;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.CateBean;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class HomeMoreTopView extends BaseXViewGroup {


    public HomeMoreTopView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_more_yop;
    }


    public ViewPager viewPager;
    public MagicIndicator indicator;

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        cateList = new ArrayList();
    }

    @Override
    public final void iniView() {
        super.iniView();
        // 分类viewPager
        viewPager = findViewById(R.id.view_pager);
        indicator = findViewById(R.id.tab_layout);
    }

    /**
     * Copy of the last list passed to setDiamandDatas; it is cleared on every call, including one
     * with null.
     */
    public ArrayList<CateBean> cateList;

    public void setDiamandDatas(List<CateBean> cateDatas) {
        // 分类
        if (cateDatas != null) {
            cateList.clear();
            cateList.addAll(cateDatas);
            int num = 10;//每页显示的个数
            // 页数
            int pages = cateList.size() / num;
            // 判断是否有余数
            if (cateList.size() % num > 0) {
                // Ceiling division: 23 categories give 23 / 10 = 2 full pages plus 1 for the
                // remaining 3, so 3 pages, while exactly 20 gives 2.
                pages = pages + 1;
            }
            // 切割ArrayList列表数据
            ArrayList<RecyclerView> pagerViews = new ArrayList<>();
            for (int i = 0; i < pages; i++) {
                RecyclerView recyclerView = new RecyclerView(getContext());
                GridLayoutManager layoutManager = new GridLayoutManager(
                        getContext(), 5);
                recyclerView.setLayoutManager(layoutManager);

                // Page i covers indexes i*10 up to (i+1)*10, clipped to the list size; with 23
                // items the last page spans 20 to 23.
                int start = i * num;
                int end = (i + 1) * num;
                if(end>cateList.size()){
                    end = cateList.size();
                }
                List<CateBean> cateBeans = cateList.subList(start, end);

                // subList is only a view on cateList, which the next call clears, so each page
                // keeps its own copy for its adapter and click listener.
                ArrayList<CateBean> cateArrayList = new ArrayList<>(cateBeans);

                MultiItemAdapter adapter = new MultiItemAdapter(R.layout.re_more_top, 25, cateArrayList);
                adapter.setNewData(cateArrayList);
                recyclerView.setAdapter(adapter);
                pagerViews.add(recyclerView);

                adapter.setOnItemClickListener(new CateClickListener(this, cateArrayList));
            }

            TopPagerAdapter myPagerAdapter = new TopPagerAdapter();
            myPagerAdapter.views = pagerViews;
            viewPager.setAdapter(myPagerAdapter);

            //根据条目动态调整viewpager的高度
            int heightViewPager = UIUtil.dip2px(getContext(), 80);
            // One row of 5 tiles gets 80dp, and more than 5 categories fill a second row, so the
            // height doubles to 160dp. Every page after the first is full or shorter, so this
            // height fits them all.
            if (cateList.size() > 5) {//超过5条，高度 * 2
                heightViewPager = heightViewPager * 2;
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightViewPager);
            viewPager.setLayoutParams(layoutParams);

            // Keeps every page attached once created; 3 pages give a limit of 2.
            viewPager.setOffscreenPageLimit(pages - 1);

            // 设置页面指示器
            CommonNavigator commonNavigator = new CommonNavigator(getContext());
            commonNavigator.setAdjustMode(true);
            TopNavigatorAdapter navigatorAdapter = new TopNavigatorAdapter(pages);//设置指示器
            commonNavigator.setAdapter(navigatorAdapter);
            indicator.setNavigator(commonNavigator);

            ViewPagerHelper.bind(indicator, viewPager);

            // Up to 10 categories fit on one page, so the indicator appears only from 11 on, when
            // there are at least 2 pages.
            if (cateDatas.size() < 11) {
                indicator.setVisibility(View.GONE);
            } else {
                indicator.setVisibility(View.VISIBLE);
            }

        } else {
            // With null input, the indicator is hidden and cateList emptied, but the pager keeps
            // the adapter from any earlier call.
            indicator.setVisibility(View.GONE);
            cateList.clear();
        }

    }

    public HomeMoreTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeMoreTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
