/*
 * Hosts a LiveWinListView under a visible title bar. initView finds the list and calls
 * refreshLoading on it at once, so the first page of live prize records loads with no further
 * calls.
 */
package com.fendenix.yaohs.main.page_min.win_list;

import android.os.Bundle;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;

public class LiveWinListActivity extends BaseXActivity {


    public final static int DEFAULT_INDEX = 0;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("直播奖品");
        isTitleVisible(true);
        isTopVisible(true);
    }

    @Override
   public final void initView() {
        super.initView();
        LiveWinListView listView=   findViewById(R.id.win_list_view);
        listView.refreshLoading();
   }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_win_list_live;
    }
}
