/*
 * Inflates re_hbut_top as a fixed header with no fields, data binding or listeners of its own, so
 * everything it shows comes from that layout.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;

public class HomeListTopView extends BaseXViewGroup {

    @Override
    public int getLayoutId() {
        return R.layout.re_hbut_top;
    }

    public HomeListTopView(Context context) {
        super(context);
    }

    public HomeListTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeListTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
