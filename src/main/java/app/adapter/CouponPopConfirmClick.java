/*
 * Confirms the coupon choice: on a click that the no-double-click base class lets through, it
 * sends the pop's amount to the pop's listener with code 100 and then dismisses the pop.
 */
package app.adapter;

import android.view.View;

import com.fendenix.yaohs.module.place.pop.SureChooseCouponPop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class CouponPopConfirmClick extends NoDoubleClickListener {
    public final SureChooseCouponPop pop;

    public CouponPopConfirmClick(SureChooseCouponPop sureChooseCouponPop) {
        this.pop = sureChooseCouponPop;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        SureChooseCouponPop sureChooseCouponPop = this.pop;
        // With no listener set, the amount is not delivered, but the pop still closes.
        if (sureChooseCouponPop.getListener() != null) {
            sureChooseCouponPop.getListener().onCallback(100, sureChooseCouponPop.amount);
        }
        sureChooseCouponPop.dismiss();
    }
}
