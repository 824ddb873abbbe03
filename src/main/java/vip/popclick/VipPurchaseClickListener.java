/*
 * Click handler for the VipPurchasePop buttons, chosen by the mode given at construction. Mode 0
 * starts VipListActivity with the pop-up's context and then hides the pop-up. Any other mode only
 * hides the pop-up.
 */
package vip.popclick;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fendenix.yaohs.main.page_min.vip.VipListActivity;
import com.fendenix.yaohs.main.page_min.vip.pop.VipPurchasePop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class VipPurchaseClickListener extends NoDoubleClickListener {

    public final int mode;
    public final VipPurchasePop pop;

    public VipPurchaseClickListener(VipPurchasePop pop, int mode) {
        this.mode = mode;
        this.pop = pop;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // A local copy of the field, used for every branch below.
        VipPurchasePop pop = this.pop;
        switch (mode) {
            case 0:
                Context context = pop.getContext();
                context.startActivity(new Intent(context, VipListActivity.class));
                pop.hide();
                break;
            default:
                pop.hide();
                break;
        }
    }
}
