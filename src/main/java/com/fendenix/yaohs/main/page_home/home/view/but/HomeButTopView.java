/*
 * A view with no behaviour of its own: it inflates R.layout.view_home_tjbut_top through
 * BaseXViewGroup, and its three constructors only pass their arguments to the base class.
 */
package com.fendenix.yaohs.main.page_home.home.view.but;

import android.content.Context;
import android.util.AttributeSet;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;

public class HomeButTopView extends BaseXViewGroup {
    public HomeButTopView(Context context) {
        super(context);
    }

    public HomeButTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeButTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_tjbut_top;
    }
}
