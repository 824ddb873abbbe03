/*
 * Popup built from the `pop_sure_talrirel` layout. `initView` hands the `dg_clear` view to the
 * base class's `setHide`. The int argument goes straight to the base constructor.
 */
package com.fendenix.yaohs.tools.talrirel_view;

import android.content.Context;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;

public class TalrirelPop extends BaseXPopup {
    public TalrirelPop(Context context, int i) {
        super(context, i);
    }
    @Override
    public final int getLayoutId() {
        return R.layout.pop_sure_talrirel;
    }

    @Override
    public final void initView() {
        super.initView();
        setHide(R.id.dg_clear);
    }
}
