/*
 * Click handler for VipActTopView that opens one of two activities through
 * UiHelpers.startActivity, using the top view's context. It extends NoDoubleClickListener, so
 * clicks arrive through onNoDoubleClick.
 */
package com.fendenix.yaohs.main.page_min.vip.view;

import android.support.v4.media.session.UiHelpers;
import android.view.View;

import com.fendenix.yaohs.main.page_min.vip.VipKaitongActivity;
import com.fendenix.yaohs.main.page_min.vip.welfare.WelfareConfigActivity;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class VipTopClickListener extends NoDoubleClickListener {


    public final int type;
    public final VipActTopView topView;

    public VipTopClickListener(VipActTopView topView, int type){
        this.type = type;
        this.topView = topView;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // type 0 opens VipKaitongActivity; every other value, negatives included, opens
        // WelfareConfigActivity.
        switch (type){
            case 0:
                UiHelpers.startActivity(topView.getContext(), VipKaitongActivity.class);
                break;
            default:
                UiHelpers.startActivity(topView.getContext(), WelfareConfigActivity.class);
                break;
        }
    }

}
