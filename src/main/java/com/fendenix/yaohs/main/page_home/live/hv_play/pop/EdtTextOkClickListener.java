/*
 * Handles the debounced OK tap of an EdtTextPop. Empty text just closes the popup; otherwise the
 * text goes to the popup's listener with code 200, and then the popup closes.
 */
package com.fendenix.yaohs.main.page_home.live.hv_play.pop;

import android.text.TextUtils;
import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class EdtTextOkClickListener extends NoDoubleClickListener {

    public final EdtTextPop pop;

    public EdtTextOkClickListener(EdtTextPop pop) {
        this.pop = pop;
    }

    @Override
    public void onNoDoubleClick(View view) {
        final EdtTextPop pop = this.pop;

        if (TextUtils.isEmpty(pop.editText.getText())) {
            pop.hide();
        }else{
            // The callback runs before hide, so the listener gets the text while the popup is
            // still open.
            pop.getListener().onCallback(200, pop.editText.getText().toString());
            pop.hide();
        }
    }

}
