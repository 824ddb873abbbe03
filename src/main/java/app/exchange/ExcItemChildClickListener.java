/*
 * Forwards each child-view click in the exchange list to the shared goods-item handler, with the
 * list activity, the clicked view, the position and null as the last argument.
 */
package app.exchange;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.main.page_home.exchange.ExcListActivity;
import com.fendenix.yaohs.tools.item_goods.GoodsItemActions;

/**
 * Description: forwards item child clicks of the exchange list
 */
public final class ExcItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final ExcListActivity activity;

    public ExcItemChildClickListener(ExcListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view,
                                 int i) {
        // The adapter passed in is not used; the adapter is read from the activity's goods view at
        // click time instead.
        GoodsItemActions.onItemChildClick(activity, activity.goodsView.getAdapter(),
                                          view, i, null);
    }
}
