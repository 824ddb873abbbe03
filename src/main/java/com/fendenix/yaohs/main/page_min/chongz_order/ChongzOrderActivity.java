/*
 * Hosts the recharge order list. initCreate sets the title and makes the title and top bars
 * visible, and initView, after the base view set-up, finds the ChongzListView by id and starts its
 * first load with refreshLoading.
 */
package com.fendenix.yaohs.main.page_min.chongz_order;

import android.os.Bundle;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;

public
class ChongzOrderActivity extends BaseXActivity
{
    public static final int DEFAULT_TYPE = 0;

    public ChongzOrderActivity() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_chongz_order;
    }

    @Override
    public final void initCreate(Bundle bundle) {
        super.initCreate(bundle);
        setTitleText("\u5145\u503c\u8ba2\u5355");
        isTitleVisible(true);
        isTopVisible(true);
    }

    @Override
    public final void initView() {
        super.initView();
        ((ChongzListView) findViewById(R.id.chz_list_view)).refreshLoading();
    }
}
