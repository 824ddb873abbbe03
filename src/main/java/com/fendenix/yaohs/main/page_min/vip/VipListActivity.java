/*
 * Screen with a top banner, a cart button in the toolbar and a goods list. On data setup it
 * refreshes the cached VIP info first when some is cached, letting VipListHttpListener reload the
 * list when the request reports back, or reloads the list directly when nothing is cached. Item
 * child clicks go to VipListChildClickListener, which reads listView, so initView must run before
 * initListener.
 */
package com.fendenix.yaohs.main.page_min.vip;

import android.os.Bundle;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.main.page_home.goods_list.view.TitleCartView;
import com.fendenix.yaohs.main.page_min.vip.view.VipActTopView;
import com.fendenix.yaohs.main.page_min.vip.view.VipListView;

public class VipListActivity extends BaseXActivity {

    public static final int DEFAULT_CODE = 0;
    /**
     * Public so the listener classes in this package can reach the list and its adapter.
     */
    public VipListView listView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_vip_list;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTitleVisible(true);
        isTopVisible(true);
        setTitleText("用户专区");
        setToolbarRightView(new TitleCartView(this));
    }

    @Override
    public final void initView() {
        super.initView();
        VipActTopView topView = findViewById(R.id.vip_ltop_view);
        listView = findViewById(R.id.vip_list_view);
        listView.refreshLoading();
    }

    @Override
    public final void initData() {
        super.initData();
        // With cached info, the list reload waits for the HTTP callback with code 1001; with none
        // cached, the list reloads at once.
        if(VipInfoHolder.getInstance().vipInfo != null){
            VipInfoHolder.getInstance().upVipData(new VipListHttpListener(this));
        }else{
            listView.refreshLoading();
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        listView.getAdapter().setOnItemChildClickListener(new VipListChildClickListener(this));
    }
}
