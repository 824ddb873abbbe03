/*
 * Close button handler for the join popup. Each click only hides the popup and has no other side
 * effect.
 */
package popup;

import android.view.View;

import com.fendenix.yaohs.module.goods.pop.GoodsJoinPop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class GoodsJoinCloseListener extends NoDoubleClickListener {

    public final GoodsJoinPop pop;

    public GoodsJoinCloseListener(GoodsJoinPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        int i = GoodsJoinPop.DEFAULT_VALUE;
        pop.hide();
    }

}
