/*
 * Shows the combination pack screen. initView binds the ComListView and starts its first load, and
 * initListener attaches ComItemChildClickListener to that list's adapter.
 */
package com.fendenix.yaohs.main.page_home.combination;

import android.os.Bundle;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;

public class ComActivity extends BaseXActivity {
    public static final int TYPE = 0;
    public ComListView listView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_com;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        setTitleText("组合购");

    }

    @Override
    public final void initListener() {
        super.initListener();
        // listView is only assigned in initView, so initView must run before this line or it fails
        // with a null reference.
        this.listView.getAdapter().setOnItemChildClickListener(new ComItemChildClickListener(this));
    }

    @Override
    public final void initView() {
        super.initView();

        listView = findViewById(R.id.con_list_view);
        listView.refreshLoading();
    }
}
