package com.fendenix.yaohs.main.page_home.live_list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;

/**
 * Shopping bar shown over a live item; its content comes from the view_live_shop layout.
 */
public class LiveShopView extends BaseXViewGroup {

    public LinearLayout shopLayout;

    public LiveShopView(Context context) {
        super(context);
    }

    public LiveShopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveShopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_live_shop;
    }

    @Override
    public void iniView() {
        super.iniView();
        // shopLayout stays null until iniView has run, so callers must not touch it earlier.
        shopLayout = findViewById(R.id.live_shop_lyout);
    }
}
