/*
 * Shows a HomeNav entry in a MoreListView. onCreate reads the entry from the "HomeNav" argument,
 * initData passes it to setData, and child clicks go to GoodsChildClickListener. There is no
 * factory, so callers put the entry under that key themselves; otherwise homeNav stays null and
 * setData receives null.
 */
package com.fendenix.yaohs.main.page_home.home.more;

import android.os.Bundle;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.bean.common.HomeNav;

public class HomeNavFragment extends BaseXFragment {

    public HomeNav homeNav;
    public MoreListView listView;


    @Override
    public final int getLayoutId() {
        return R.layout.frgament_more_new;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            homeNav = (HomeNav) bundle.getSerializable("HomeNav");

        }
    }


    @Override
    public final void initView() {
        super.initView();
        listView = findViewById(R.id.more_list_view);
    }

    @Override
    public final void initListener() {
        super.initListener();
        listView.getAdapter().setOnItemChildClickListener(new GoodsChildClickListener(this));
    }

    @Override
    public final void initData() {
        super.initData();
        listView.setData(homeNav);
    }

}
