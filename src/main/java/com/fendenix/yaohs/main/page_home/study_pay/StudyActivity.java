/*
 * Study screen with a category tab bar, a list and a category view. initData fetches the
 * categories and fills the tab bar, hiding it when none come back. The list is reloaded only if
 * tabBean is already set when that response arrives; tabIndex is passed to the list as its type.
 * initListener gives each view a listener that holds this activity.
 */
package com.fendenix.yaohs.main.page_home.study_pay;

import app.util.ListUtils;

import android.os.Bundle;
import android.view.View;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageData;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.study_bean.StudyTabBean;
import com.fendenix.yaohs.main.page_home.home.view.HomeAcrossbannerView;
import com.fendenix.yaohs.main.page_home.study_pay.view.StudyFenlleiView;
import com.fendenix.yaohs.main.page_home.study_pay.view.StudyListView;
import com.fendenix.yaohs.main.page_home.study_pay.view.StudyReTabsView;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudyActivity extends BaseXActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Starts at 1 and is copied into listView.type on each reload in initData.
     */
    public int tabIndex = 1;
    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("药学习");

    }
    public StudyReTabsView tabsView;
    public StudyListView listView;
    public StudyFenlleiView fenleiView;
    /**
     * Stays null unless something assigns it; while null, the category response does not reload
     * the list.
     */
    public StudyTabBean tabBean;
    @Override
    public final void initView() {
        super.initView();
        HomeAcrossbannerView bannerView = findViewById(R.id.study_banner);

        tabsView = findViewById(R.id.study_tab_view);
        listView = findViewById(R.id.study_list_view);
        fenleiView = findViewById(R.id.study_fl_view);

    }

    @Override
    public final void initData() {
        super.initData();

        // One request of page 1 with a page size of 200 fetches the categories; any beyond the
        // first 200 are not requested.
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("page_size", 200);

        OKHttp.get(params, "https://mall.shop.example/api/study/category/list", new StringCallBack<HttpRoot<XPageData<StudyTabBean>>>(MyApp.instance) {

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<StudyTabBean>>> response) {
                XPageData<StudyTabBean> pageData = response.body().content;
                List<StudyTabBean> studyTabs = pageData.data;
                // hide the tab bar when there are no categories, otherwise select the first one
                tabsView.tabs = studyTabs;
                // tabs is assigned before this check, so tabsView holds the latest list even when
                // it is empty.
                if (ListUtils.isEmpty(studyTabs)) {
                    tabsView.setVisibility(View.GONE);
                } else {
                    tabsView.adapter.setNewData(studyTabs);
                    tabsView.selectTab(0);
                    tabsView.setVisibility(View.VISIBLE);
                }


                // tabBean and type are set on the list before refreshLoading, so the reload uses
                // them.
                if (tabBean != null){
                    listView.tabBean = tabBean;
                    listView.type = tabIndex;
                    listView.refreshLoading();
                }
            }
        });
    }

    @Override
    public final void initListener() {
        super.initListener();
        // listView.getAdapter() must already exist here, as the item click listener is attached to
        // it directly.
        tabsView.setOnViewChangeListener(new StudyTabChangeListener(this));
        listView.getAdapter().setOnItemClickListener(new StudyItemClickListener(this));
        fenleiView.setOnViewChangeListener(new StudyTabChangeListener2(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_study;
    }




}
