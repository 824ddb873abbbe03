/*
 * Panel of three slots, left, center and right, each made of a layout and a text. iniView finds
 * the views and then hides the whole panel. Nothing in this class shows it again or fills the
 * texts.
 */
package com.fendenix.yaohs.main.page_min.min_new.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;

public class MinnVipView extends BaseXViewGroup {

    public RelativeLayout leftLayout, centerLayout, rightLayout;
    public TextView leftText, centerText, rightText;

    public MinnVipView(Context context) { super(context); }

    @Override public int getLayoutId() { return R.layout.view_min_new_vip; }

    @Override
    public final void iniView() {
        super.iniView();
        leftLayout = findViewById(R.id.min_vip_left_ly);
        centerLayout = findViewById(R.id.min_vip_center_ly);
        rightLayout = findViewById(R.id.min_vip_right_ly);
        leftText = findViewById(R.id.min_vip_left);
        centerText = findViewById(R.id.min_vip_center);
        rightText = findViewById(R.id.min_vip_right);

        // Hidden from the start; the fragment hands this view to VipConfigCallback when it
        // requests the VIP config.
        setVisibility(View.GONE);
    }

    public MinnVipView(Context context, AttributeSet set) {
        super(context, set);
    }

    public MinnVipView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

}
