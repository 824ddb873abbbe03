/*
 * Shows a titled page holding a VipKtListView. The base activity supplies the layout and lifecycle
 * hooks, and this class only turns on the top bar and title and asks the list to load.
 */
package com.fendenix.yaohs.main.page_min.vip;

import android.os.Bundle;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.main.page_min.vip.view.VipKtListView;

public class VipKaitongActivity extends BaseXActivity {

    public static final int DEFAULT_CODE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_vip_kaitong;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        isTitleVisible(true);
        setTitleText("开通记录");
    }

    @Override
    public final void initView() {
        super.initView();
        VipKtListView vipKtListView = findViewById(R.id.vip_kto_view);
        // The list starts its first load as soon as the view is found, without waiting on any
        // other data.
        vipKtListView.refreshLoading();
    }
}
