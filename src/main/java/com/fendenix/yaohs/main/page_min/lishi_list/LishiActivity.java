/*
 * Shows the browsing history screen. On creation it sets the title, finds the history list view
 * and starts its first load. It then routes child clicks on list rows to the history click
 * listener.
 */
package com.fendenix.yaohs.main.page_min.lishi_list;

import android.os.Bundle;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;

public class LishiActivity extends BaseXActivity{

    public static final int DEFAULT_MODE = 0;

    public LishiListView listView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_lishi;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("\u6d4f\u89c8\u8bb0\u5f55");
    }

    @Override
    public final void initView() {
        super.initView();
        listView = findViewById(R.id.lishi_list_view);
        // The load starts before initListener attaches the click handler, since initView runs
        // first in the base flow used here.
        listView.refreshLoading();
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The handler is set on the list's own adapter, so it sees the same data the listener
        // indexes by position.
        listView.getAdapter().setOnItemChildClickListener(
                new LishiItemChildClickListener(this));
    }
}
