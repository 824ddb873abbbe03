/*
 * Shows a list screen for one zone whose background is tinted with a colour taken from the
 * fragment's arguments. initCreate reads the colour from the ZoneTitleBean, initView finds the
 * layout and list, starts the list loading and applies the colour, and initListener hands row
 * button taps to ZoneComItemClickListener. initView relies on color having been set by initCreate,
 * and initListener relies on list having been found by initView.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.home_bean.zone.ZoneTitleBean;
import com.fendenix.yaohs.main.page_home.zone_all.view.ZoneComListView;

public class ZoneComFragment extends ZoneBaseFragment {
    /**
     * Colour string passed to Color.parseColor; it stays null when the fragment has no arguments,
     * and then the layout keeps its default background.
     */
    public String color;
    public LinearLayout layout;
    public ZoneComListView list;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zone_com;
    }

    @Override
    public void initCreate(View parent) {
        super.initCreate(parent);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The key "ZoneTitleBean" must match the key the creator used;
            // ZoneComRootFragment.selectTab stores the bean under this key.
            ZoneTitleBean bean = (ZoneTitleBean) arguments.getSerializable("ZoneTitleBean");
            color = bean.color;
        }
    }

    @Override
    public void initView() {
        super.initView();
        layout = findViewById(R.id.view_zcom_lyout);
        list = findViewById(R.id.view_zcom_list);
        list.refreshLoading();
        // TextUtils.isEmpty covers both null and "", so neither reaches Color.parseColor.
        if (!TextUtils.isEmpty(color)) {
            layout.setBackgroundColor(Color.parseColor(color));
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // The adapter is read from the list found in initView, so this must run after initView.
        list.getAdapter().setOnItemChildClickListener(new ZoneComItemClickListener(this));
    }
}
