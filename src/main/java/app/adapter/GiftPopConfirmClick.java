/*
 * Confirms the gift choice: on a click that is not a repeat, it hands the pop's gifts list to the
 * pop's listener with code 100, then hides the pop.
 */
package app.adapter;

import android.view.View;

import com.fendenix.yaohs.module.place.pop.SureGiftPop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class GiftPopConfirmClick extends NoDoubleClickListener {
    public final SureGiftPop pop;

    public GiftPopConfirmClick(SureGiftPop sureGiftPop) {
        this.pop = sureGiftPop;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        SureGiftPop sureGiftPop = this.pop;
        // Each entry in the gifts list carries the select flag that GiftPopItemClick sets as rows
        // are tapped.
        sureGiftPop.getListener().onCallback(100, sureGiftPop.gifts);
        sureGiftPop.hide();
    }
}
