/*
 * Fixed header view whose content comes entirely from the appar_listtop_view layout returned to
 * its base class. The three constructors only forward to BaseXViewGroup, so the view can be
 * created from code or from XML.
 */
package com.fendenix.yaohs.main.page_home.home.z_tow_home.apparatus_list.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;

public class ApparListTopView extends BaseXViewGroup {
    public ApparListTopView(Context context) {
        super(context);
    }

    public ApparListTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ApparListTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.appar_listtop_view;
    }
}
