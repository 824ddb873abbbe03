/*
 * Hosts the herb section screen: it sets the title, finds the root list view, which fetches and
 * shows every section, and routes child-view clicks in the goods list to a HerbItemClickListener.
 */
package com.fendenix.yaohs.main.page_home.chinese_herb;

import android.os.Bundle;

import miridex.HerbItemClickListener;

import com.fendenix.yaohs.R;

import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.main.page_home.chinese_herb.view.ChRootListView;

public class MiriDexActivity extends BaseXActivity {

    public ChRootListView rootListView;

    public final static int DEFAULT_TYPE = 0;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_chainese_herb;
    }

    @Override
    public final void initCreate(Bundle bundle) {
        super.initCreate(bundle);
        setTitleText("中药专区");
    }

    @Override
    public final void initView() {
        super.initView();
        rootListView = (ChRootListView) findViewById(R.id.ch_root_view);
        // 请求数据
        rootListView.refreshLoading();

    }

    @Override
    public final void initListener() {
        super.initListener();
        // Relies on rootListView having been found in initView; the listener is set on the
        // goods-list adapter and receives clicks on child views inside items.
        rootListView.getAdapter().setOnItemChildClickListener(new HerbItemClickListener(this));
    }

}
