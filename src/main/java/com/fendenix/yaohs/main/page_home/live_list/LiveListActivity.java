/*
 * Activity that hides the base title and top bars and places a fresh LiveListFragment in the
 * live_framelayout container. It also wires the back view to a HomeMultiClickListener with code
 * 11.
 */
package com.fendenix.yaohs.main.page_home.live_list;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.main.page_home.home.view.HomeMultiClickListener;

/**
 * 直播间列表入口，承载 LiveListFragment。
 */
public class LiveListActivity extends BaseXActivity {

    public static final int DEFAULT_TAB = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_live_list;
    }

    @Override
    public final int barColor() {
        return R.color.result_view;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTitleVisible(false);
        isTopVisible(false);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The bundle is empty, so the fragment gets an arguments object with no entries.
        Bundle bundle = new Bundle();
        LiveListFragment fragment = new LiveListFragment();
        fragment.setArguments(bundle);
        // Replace, not add, so any fragment already in the container is removed before the new one
        // is shown.
        transaction.replace(R.id.live_framelayout, fragment);
        transaction.commit();
    }

    @Override
    public final void initView() {
        super.initView();
        LinearLayout back = findViewById(R.id.live_back);
        back.setOnClickListener(new HomeMultiClickListener(this, 11));
    }
}
