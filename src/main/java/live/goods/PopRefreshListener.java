/*
 * Reloads the goods fragment's list on any callback from the goods add popup, ignoring the type
 * and arguments, by calling refreshEmpty through the click listener's fragment.
 */
package live.goods;

import com.fendenix.yaohs.base.listener.OnAppListener;

/**
 * 商品弹窗的关闭监听
 */
public final class PopRefreshListener implements OnAppListener.OnViewChangeListener {
    public final GoodsOkClickListener clickListener;

    public PopRefreshListener(GoodsOkClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onCallback(int type, Object... objs) {
        clickListener.fragment.refreshEmpty();
    }
}
