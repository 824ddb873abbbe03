/*
 * Wrapper header that holds an ApparShortcutView from the appar_one_short layout. It stays hidden
 * until it receives categories. setData shows the wrapper and passes the list on, or hides it
 * again when the list is empty.
 */
package com.fendenix.yaohs.main.page_home.home.z_tow_home.apparatus_list.view;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.common.NewCateBean;

import java.util.List;

public class ApparOneShortView extends BaseXViewGroup {
    public ApparShortcutView shortcutView;

    public ApparOneShortView(Context context) {
        super(context);
    }

    public ApparOneShortView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ApparOneShortView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.appar_one_short;
    }

    @Override
    public void iniView() {
        super.iniView();
        shortcutView = findViewById(R.id.appone_short_view);
        // Hidden from the start so the header takes no space before categories arrive or when none
        // come.
        this.setVisibility(GONE);
    }

    public void setData(List<NewCateBean> data) {
        if (ListUtils.isEmpty(data)) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
            shortcutView.setData(data);
        }
    }
}
