/*
 * Customer picker for the location report. It owns the PostSearchBean that drives the list query.
 * It reloads the list whenever the search view reports new criteria and records the tapped row in
 * selectedUser. The confirm button goes to HomeMultiClickListener with code 25.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.daka_ywy.daka_client;

import android.os.Bundle;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.bean.ywy.DakaUserBean;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.main.page_home.home.view.HomeMultiClickListener;

public class DakaUserActivity extends BaseXActivity {

    public static final int defaultCode = 0;

    public DakaUserSearchView searchView;
    public DakaUserListView listView;

    public TextView okButton;

    public PostSearchBean searchBean;
    /**
     * Set by DakaUserItemClickListener and stays null until a row is tapped.
     */
    public DakaUserBean selectedUser;

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        // Must exist before initData hands it to the list view, because httpRequestData reads its
        // fields and would throw on null.
        searchBean = new PostSearchBean();
        setTitleText("选择客户");
    }

    @Override
    public void initData() {
        super.initData();
        listView.searchBean = searchBean;
        listView.refreshLoading();
    }

    @Override
    public void initListener() {
        super.initListener();
        // The search view emits its own PostSearchBean, which replaces the one created in
        // initCreate.
        searchView.setOnViewChangeListener(new DakaUserSelectListener(this));
        listView.getAdapter().setOnItemClickListener(new DakaUserItemClickListener(this));
        okButton.setOnClickListener(new HomeMultiClickListener(this, 25));
    }

    @Override
    public void initView() {
        super.initView();
        searchView = findViewById(R.id.dusr_search_view);
        listView = findViewById(R.id.dusr_list_view);
        okButton = findViewById(R.id.dusr_ok);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daka_user;
    }
}
