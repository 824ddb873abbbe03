/*
 * Shows the rebate goods list without search. initView binds velronoListView, initCreate sets and
 * shows the title bar, initListener routes row child clicks to VelronoItemChildClickListener, and
 * initData starts the first load.
 */
package com.fendenix.yaohs.main.page_home.velrono_list;

import android.os.Bundle;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;

public class VelronoListActivity extends BaseXActivity {

    public VelronoListView velronoListView;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_velrono_list;
    }

    @Override
    public final void initView() {
        super.initView();
        velronoListView = findViewById(R.id.velrono_list_view);
    }


    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("返利专区");
        isTitleVisible(true);
        isTopVisible(true);

    }

    @Override
    public final void initListener() {
        super.initListener();
        // Uses velronoListView from initView, so initView must run before this.
        velronoListView.getAdapter().setOnItemChildClickListener(new VelronoItemChildClickListener(this));
    }

    @Override
    public final void initData() {
        super.initData();
        velronoListView.refreshLoading();

    }
}
