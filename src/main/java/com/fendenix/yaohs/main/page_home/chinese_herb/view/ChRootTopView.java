/*
 * A header view with a fixed layout and no data of its own, hidden from creation; ChRootListView
 * shows it only when the response has new goods.
 */
package com.fendenix.yaohs.main.page_home.chinese_herb.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;

/**
 * @description: 顶部视图
 */
public class ChRootTopView extends BaseXViewGroup {


    public ChRootTopView(Context context) {
        super(context);
    }

    public ChRootTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChRootTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // Starts hidden so nothing shows before the first response decides.
        setVisibility(GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.re_ch_top_item;
    }
}
