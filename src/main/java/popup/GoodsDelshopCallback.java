/*
 * View-change callback for the delete-shop popup. Whatever action or arguments arrive, it reports
 * code 100 to the popup's listener and then hides the popup.
 */
package popup;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.module.goods.pop.GoodsDelshopPop;

public final class GoodsDelshopCallback implements OnAppListener.OnViewChangeListener {

    public final GoodsDelshopPop pop;

    public GoodsDelshopCallback(GoodsDelshopPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onCallback(int action, Object... obj) {
        pop.getListener().onCallback(100);
        pop.hide();
    }


}
