package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.module.Join.view.JoinButView;

/**
 * Child clicks on a goods row of the join area's list (JoinButView, item_goods_promotion): the row
 * (cv_lyout) opens the goods detail (102), the buy button (iv_btn_buy) adds to the cart (103);
 * both go to the view's listener, JoinActivity.
 */
public final class JoinButItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final JoinButView butView;

    public JoinButItemChildClickListener(JoinButView butView) {
        this.butView = butView;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A position outside the data is ignored, so the get below cannot throw.
        if (position < 0 || position >= adapter.getData().size()) return;
        // The cast requires the adapter's data to hold Goods.
        Goods goods = (Goods) adapter.getData().get(position);
        // Other child views that report clicks produce no callback.
        if (view.getId() == R.id.cv_lyout) {
            butView.getListener().onCallback(102, goods);
        } else if (view.getId() == R.id.iv_btn_buy) {
            butView.getListener().onCallback(103, goods);
        }
    }
}
