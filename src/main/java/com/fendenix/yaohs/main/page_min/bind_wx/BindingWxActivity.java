/*
 * Binding screen that uses the activity_binding_wx layout and, in initCreate, sets its title after
 * the base class's own creation steps.
 */
package com.fendenix.yaohs.main.page_min.bind_wx;

import android.os.Bundle;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;

public
class BindingWxActivity extends BaseXActivity
{
    public BindingWxActivity() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_binding_wx;
    }

    @Override
    public final void initCreate(Bundle bundle) {
        super.initCreate(bundle);
        setTitleText("\u7ed1\u5b9a\u5fae\u4fe1");
        getIntent().getIntExtra("type", 0);
    }
}
