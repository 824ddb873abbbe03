/*
 * Popup with content, confirm and cancel text views. Each view gets its own VipGmaiClickListener,
 * which tells them apart by the index 0, 1 or 2. initListener uses the fields that initView
 * assigns, so initView has to run first.
 */
package com.fendenix.yaohs.main.page_min.vip.pop;

import android.content.Context;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;

import vip.popclick.VipGmaiClickListener;

public class VipGmaiPop extends BaseXPopup {

    public TextView okText,cancelText,contentText;

    @Override
    public final int getLayoutId() {
        return R.layout.vip_gm_popup;
    }

    /**
     * The int argument goes unchanged to BaseXPopup.
     */
    public VipGmaiPop(Context context,int Pop) {
        super(context,Pop);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The index tells the listener which view was tapped: 0 content, 1 confirm, 2 cancel.
        contentText.setOnClickListener(new VipGmaiClickListener(this, 0));
        okText.setOnClickListener(new VipGmaiClickListener(this, 1));
        cancelText.setOnClickListener(new VipGmaiClickListener(this, 2));
    }

    @Override
    public final void initView() {
        super.initView();
        okText = (TextView) findViewById(R.id.xxpv_ok);
        cancelText = (TextView) findViewById(R.id.xxpv_no);
        contentText = (TextView) findViewById(R.id.xxpv_context);
    }
}
