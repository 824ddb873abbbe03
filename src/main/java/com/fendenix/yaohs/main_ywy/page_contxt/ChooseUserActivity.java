/*
 * Shows a screen for picking which user to log in as: a search view on top feeds filter criteria
 * into a paged user list, and tapping a list row switches the session to that user. initView must
 * run before initListener because the listeners are attached to views looked up there. Search and
 * click handling live in separate listener objects that reach back into this activity's public
 * listView field.
 */
package com.fendenix.yaohs.main_ywy.page_contxt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.bean.base.PostDiy;
import com.fendenix.yaohs.main_ywy.page_contxt.choose.ChooseListView;
import com.fendenix.yaohs.main_ywy.page_contxt.choose.ChooseSearchView;

/**
 * 选择登录用户页面
 */
public class ChooseUserActivity extends BaseXActivity {

    public static final int DEFAULT_TYPE = 0;


    public static void start(Context context) {
        Intent intent = new Intent(context, ChooseUserActivity.class);
        // The "startType" extra is set to DEFAULT_TYPE + 1, which is 1.
        intent.putExtra("startType",DEFAULT_TYPE + 1);
        context.startActivity(intent);
    }



    public ChooseListView listView;
    public ChooseSearchView searchView;



    @Override
    public int getLayoutId() {
        return R.layout.activity_chooes_user;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("选择登录用户");
    }


    @Override
    public void initListener() {
        super.initListener();
        searchView.setOnViewChangeListener(new ChooseUserSearchListener(this));
        listView.getAdapter().setOnItemClickListener(new ChooseUserItemClickListener(this));
    }

    @Override
    public void initView() {
        super.initView();
        this.searchView = findViewById(R.id.choose_search_view);
        this.listView = findViewById(R.id.choose_list_view);

        // A non-null PostDiy must be assigned before the refresh, because
        // ChooseListView.httpRequestData skips the request when searchParams is null, so the first
        // load would fetch nothing.
        listView.searchParams = new PostDiy();
        listView.refreshLoading();
    }

    @Override
    public boolean isChangingConfigurations() {
        return true;
    }
}
