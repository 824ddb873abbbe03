/*
 * Lists the full-gift promotions. It shows the header with a fixed title, starts the
 * FullListView's first load as soon as the view is found, and sends taps on item children to
 * FullListItemClickListener.
 */
package com.fendenix.yaohs.main.page_home.full_list;

import android.os.Bundle;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.main.page_home.full_list.view.FullListView;


/**
 * 满赠活动列表
 */

public class FullListActivity extends BaseXActivity {

    public static final int DEFAULT_VALUE = 0;

    public FullListView listView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_full_list;
    }

    @Override
    public final void initCreate(Bundle arg0) {
        super.initCreate(arg0);
        isTopVisible(true);//显示头部
        setTitleText("满赠活动");
    }

    @Override
    public final void initView() {
        super.initView();
        listView = findViewById(R.id.full_list_view);
        listView.refreshLoading();
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The adapter is the FullListAdapter that FullListView builds in setAdapter.
        listView.getAdapter().setOnItemChildClickListener(new FullListItemClickListener(this));
    }
}
