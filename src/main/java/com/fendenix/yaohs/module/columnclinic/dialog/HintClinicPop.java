/*
 * Shows a popup built from the dialog_layout_clinic_no layout whose only wired control is the
 * confirm button; initData and initView do nothing.
 */
package com.fendenix.yaohs.module.columnclinic.dialog;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.main.page_home.goods_list.screen.base.DispatchClickListener;

public class HintClinicPop extends BaseXPopup {
    public static final int DEFAULT_TYPE = 0;

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void initListener() {
        // Passes this popup and code 27 to DispatchClickListener, so what the confirm click does
        // is decided there, not in this class.
        findViewById(R.id.tv_btn_sure).setOnClickListener(new DispatchClickListener(HintClinicPop.this, 27));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_layout_clinic_no;
    }

    /**
     * Passes null to the base popup constructor; being protected, it can only be called from this
     * package or a subclass.
     */
    protected HintClinicPop() {
        super(null);
    }
}
