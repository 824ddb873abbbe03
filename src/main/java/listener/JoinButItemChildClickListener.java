package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.module.Join.view.JoinButView;
import com.fendenix.yaohs.tools.item_goods.GoodsItemActions;

/**
 * Child clicks on a goods row of the join area's list (JoinButView): the row opens the goods
 * detail, the add button or the number adds to the cart, as on every goods list
 * (GoodsItemActions); the result goes to the view's listener.
 */
public final class JoinButItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final JoinButView butView;

    public JoinButItemChildClickListener(JoinButView butView) {
        this.butView = butView;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsItemActions.onItemChildClick(butView.getContext(), adapter, view, position, butView.getListener());
    }
}
