/*
 * Routes taps on row buttons of the activity's goods list to GoodsItemActions.onItemChildClick,
 * together with the activity, the tapped view and its position.
 */
package addgoods;

import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.main_ywy.page_ywymy.view.YwyAddGoodsActivity;
import com.fendenix.yaohs.tools.item_goods.GoodsItemActions;

/**
 * Passes row button taps of the activity's goods list to the shared goods item actions.
 */
public final class GoodsItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final YwyAddGoodsActivity activity;

    public GoodsItemChildClickListener(YwyAddGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Uses the goods list view's adapter rather than the adapter argument; any exception
            // is only logged, so the tap ends quietly.
            GoodsItemActions.onItemChildClick(activity, activity.goodsListView.getAdapter(), view, position, null);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
