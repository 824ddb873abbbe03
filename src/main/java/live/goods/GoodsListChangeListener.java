/*
 * Forwards goods-list callbacks to the fragment's top-change listener: on type 100 the first
 * argument, a list, is passed to onResult2 with the fragment, and other types are ignored.
 */
package live.goods;

import com.fendenix.yaohs.base.listener.OnAppListener;

import java.util.List;

public final class GoodsListChangeListener implements OnAppListener.OnViewChangeListener {
    public final LiveGoodsFragment fragment;

    public GoodsListChangeListener(LiveGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int type, Object... objs) {
        if (type == 100) {
            // 回传商品列表
            List list = (List) objs[0];
            if (fragment.goodsTopChangeListener != null)
                fragment.goodsTopChangeListener.onResult2(fragment, list);
        }
    }
}
