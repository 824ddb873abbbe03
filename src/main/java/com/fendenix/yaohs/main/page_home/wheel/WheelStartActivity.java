/*
 * Entry screen with three draw choices and a back area, each wired to a WheelStartClick that
 * carries its own index.
 */
package com.fendenix.yaohs.main.page_home.wheel;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;

public class WheelStartActivity extends BaseXActivity {

    public ImageView mrcjImage, jfcjImage, hdcjImage;

    public LinearLayout backLayout;

    @Override
    public final void initCreate(Bundle bundle) {
        super.initCreate(bundle);
        // Light status-bar text, and the base class's title and top bars are switched off.
        getImmersionBar().upStatusBarTextDark(false);
        isTitleVisible(false);
        isTopVisible(false);
    }

    @Override
    public final void initListener() {
        // The view fields are assigned in initView, which must have run first, or these
        // setOnClickListener calls fail on null fields.
        super.initListener();
        // Indexes 0 to 2 become draw types 1 to 3 in WheelStartClick; 3 is the back action.
        mrcjImage.setOnClickListener(new WheelStartClick(this, 0));
        jfcjImage.setOnClickListener(new WheelStartClick(this, 1));
        hdcjImage.setOnClickListener(new WheelStartClick(this, 2));
        backLayout.setOnClickListener(new WheelStartClick(this, 3));
    }

    @Override
    public final void initView() {
        super.initView();
        backLayout = (LinearLayout) findViewById(R.id.whes_back);
        mrcjImage = (ImageView) findViewById(R.id.whees_mrcj);
        jfcjImage = (ImageView) findViewById(R.id.whees_jfcj);
        hdcjImage = (ImageView) findViewById(R.id.whees_hdcj);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_wheel_start;
    }
}
