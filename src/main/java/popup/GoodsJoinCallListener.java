/*
 * Call button handler for the join popup. It opens the phone dialer with a fixed number, launched
 * from the popup's context.
 */
package popup;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fendenix.yaohs.module.goods.pop.GoodsJoinPop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class GoodsJoinCallListener extends NoDoubleClickListener {

    public final GoodsJoinPop pop;

    public GoodsJoinCallListener(GoodsJoinPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        int i = GoodsJoinPop.DEFAULT_VALUE;
        // A dial intent only pre-fills the number in the dialer; the user still has to place the
        // call.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + "4000000000"));
        intent.setFlags(268435456);
        pop.context.startActivity(intent);
    }

}
