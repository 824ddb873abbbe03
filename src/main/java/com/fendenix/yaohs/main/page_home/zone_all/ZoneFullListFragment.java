/*
 * Full-reduction tab of the theme zone. It reads the background color from the ZoneTitleBean
 * argument, binds the list view and starts its loading, and routes child clicks to
 * ZoneFullListClickListener. The color is set in initCreate but applied only in initView, so it
 * takes effect only when initCreate runs first.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.home_bean.zone.ZoneTitleBean;
import com.fendenix.yaohs.main.page_home.zone_all.view.ZoneFullListView;

/**
 * 目的描述：个性主题 满减 Fragment
 * 类名称：ZoneFullListFragment
 * 包名  ：com.fendenix.yaohs.main.page_home.zone_all
 */
public class ZoneFullListFragment extends ZoneBaseFragment
{

    public LinearLayout backgroundLayout;

    public ZoneFullListView fullListView;

    public String color;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_zone_mjian;
    }

    @Override
    public final void initCreate(View view) {
        super.initCreate(view);

        Bundle bundle = this.getArguments();
        // Without arguments, color stays null and the layout keeps its default background.
        if (bundle != null)
            color = ((ZoneTitleBean) bundle.getSerializable("ZoneTitleBean")).color;
    }

    @Override
    public final void initView() {
        super.initView();

        backgroundLayout = (LinearLayout) findViewById(R.id.view_zcom_lyout);
        fullListView = (ZoneFullListView) findViewById(R.id.full_list_view);
        // Loading starts as soon as the list view is bound.
        fullListView.refreshLoading();

        if (!TextUtils.isEmpty(color))
        {
            // Color.parseColor throws IllegalArgumentException for a color string it does not
            // recognize.
            backgroundLayout.setBackgroundColor(Color.parseColor(color));
        }

    }

    @Override
    public final void initListener() {
        super.initListener();
        // The listener is attached to the list's adapter, so fullListView must already be bound by
        // initView.
        fullListView.getAdapter().setOnItemChildClickListener(new ZoneFullListClickListener(this));
    }
}
