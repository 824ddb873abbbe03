/*
 * Shows a message about content recommendations and a switch that reflects the stored "dxts"
 * preference; changes to the switch go to a NewsCheckListener.
 */
package com.fendenix.yaohs.main.page_min.news;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.main.page_afront.NewsCheckListener;
import com.fendenix.yaohs.tools.share_sp.SharedPrefUtils;

public class NewsActivity extends BaseXActivity {

    public TextView msgView;
    public SwitchCompat switchView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_dxts;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        setTitleText("");
    }

    @Override
    public final void initView() {
        super.initView();
        msgView = findViewById(R.id.dxts_msg);
        switchView = findViewById(R.id.dxts_switch);

        msgView.setText("" + getString(R.string.app_name) + "将不再根据您的个人偏好来推荐内容");

        // The stored value must be an Integer. A missing key yields 0, which turns the switch on;
        // any other number turns it off.
        Integer dxts = (Integer) SharedPrefUtils.getPreference(this, "dxts", 0);
        if (dxts == 0) {
            switchView.setChecked(true);
        } else {
            switchView.setChecked(false);
        }
        // The listener is registered after setChecked, so setting the initial state above does not
        // fire it.
        switchView.setOnCheckedChangeListener(new NewsCheckListener(this, 1));
    }


}
