/*
 * Tap handler for PlaceSurePayTypeDialog that reports code 4 to the dialog's listener and then
 * hides the dialog, so the choice is delivered before the popup closes.
 */
package com.fendenix.yaohs.dialog;

import android.view.View;

import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class PayTypeSelectFourListener extends NoDoubleClickListener {

    public final PlaceSurePayTypeDialog dialog;

    public PayTypeSelectFourListener(PlaceSurePayTypeDialog dialog) {
        super();
        this.dialog = dialog;
    }


    @Override
    public final void onNoDoubleClick(View v) {
        BaseXPopup popup = this.dialog;
        popup.getListener().onCallback(4);
        popup.hide();
    }
}
