/*
 * Hides the join popup on each click. It behaves exactly like GoodsJoinCloseListener, so either
 * can be attached to a view that dismisses the popup.
 */
package popup;

import android.view.View;

import com.fendenix.yaohs.module.goods.pop.GoodsJoinPop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class GoodsJoinHideListener extends NoDoubleClickListener {

    public final GoodsJoinPop pop;

    public GoodsJoinHideListener(GoodsJoinPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        int i = GoodsJoinPop.DEFAULT_VALUE;
        pop.hide();
    }

}
