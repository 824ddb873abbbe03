/*
 * Opens the goods add popup when an item's ll_goods_ok child is tapped. It first hides any popup
 * the fragment still shows, so addPop holds at most one live popup. The new popup reports back
 * through PopRefreshListener, which reloads the fragment's list.
 */
package live.goods;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.live_bean.LiveGoods;
import com.fendenix.yaohs.main.page_home.live_2026.pop.Live06GoodsAddPop;

public final class GoodsOkClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final LiveGoodsFragment fragment;

    public GoodsOkClickListener(LiveGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        LiveGoods goods = (LiveGoods) adapter.getData().get(position);
        if (view.getId() == R.id.ll_goods_ok) {
            LiveGoodsFragment fragment = this.fragment;
            if (fragment.addPop != null && fragment.addPop.isShowing()) {
                fragment.addPop.hide();
            }
            // Sequence is 1-based: the item at position 0 gets 1.
            goods.setSequence(position + 1);
            fragment.addPop = new Live06GoodsAddPop(fragment.getContext(), goods);
            fragment.addPop.setOnViewChangeListener(new PopRefreshListener(this));
            fragment.addPop.show();
        }
    }
}
