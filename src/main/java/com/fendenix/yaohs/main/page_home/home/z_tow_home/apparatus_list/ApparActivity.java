/*
 * Shows the apparatus zone as its own screen, titled "器械专区". A pull-to-refresh goods list from the
 * activity_appar layout gets three header views: a shortcut grid, a recommendation view and a top
 * strip. initData starts the list loading and attaches a listener that only logs.
 */
package com.fendenix.yaohs.main.page_home.home.z_tow_home.apparatus_list;

import android.os.Bundle;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.main.page_home.home.view.reco_three.ThreeRecoView;
import com.fendenix.yaohs.main.page_home.home.z_tow_home.apparatus_list.view.ApparListTopView;
import com.fendenix.yaohs.main.page_home.home.z_tow_home.apparatus_list.view.ApparListView;
import com.fendenix.yaohs.main.page_home.home.z_tow_home.apparatus_list.view.ApparShortcutView;

/**
 * 器械专区
 */
public class ApparActivity extends BaseXActivity {
    public ApparListView listView;
    public ApparShortcutView shortcutView;
    public ThreeRecoView recoView;
    public ApparListTopView topView;

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("器械专区");
        isTopVisible(true);
        isTitleVisible(true);
    }

    @Override
    public void initData() {
        super.initData();
        // Uses listView, so initView must already have assigned it from the layout; otherwise this
        // line dereferences null.
        listView.refreshLoading();
        listView.setOnViewChangeListener(new RefreshDoneListener());
    }

    @Override
    public void initView() {
        super.initView();
        listView = findViewById(R.id.appar_list_view);
        shortcutView = new ApparShortcutView(this);
        recoView = new ThreeRecoView(this);
        topView = new ApparListTopView(this);
        // Headers are appended in call order, so the shortcut grid sits above the recommendations,
        // then the top strip, all above the goods items.
        listView.getAdapter().addHeaderView(shortcutView);
        listView.getAdapter().addHeaderView(recoView);
        listView.getAdapter().addHeaderView(topView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appar;
    }
}
