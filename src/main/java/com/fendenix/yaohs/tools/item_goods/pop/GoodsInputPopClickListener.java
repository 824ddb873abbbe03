/*
 * Click handler for the GoodsInputPop step buttons: action 0 decreases the quantity and every
 * other code increases it, both through GoodsInputPop.adjustQuantity.
 */
package com.fendenix.yaohs.tools.item_goods.pop;

import android.view.View;

public final class GoodsInputPopClickListener implements View.OnClickListener {
    public final GoodsInputPop pop;
    public final int action;

    public GoodsInputPopClickListener(GoodsInputPop pop, int action) {
        this.action = action;
        this.pop = pop;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                GoodsInputPop.adjustQuantity(pop, false);
                return;
            default:
                GoodsInputPop.adjustQuantity(pop, true);
                return;
        }
    }
}
