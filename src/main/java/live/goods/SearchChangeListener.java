/*
 * Turns a type 100 callback from the search box into a list reload: the first argument becomes
 * goodsListView's keyword before refreshLoading runs.
 */
package live.goods;

import com.fendenix.yaohs.base.listener.OnAppListener;

/**
 * 搜索词的改变
 */
public final class SearchChangeListener implements OnAppListener.OnViewChangeListener {
    public final LiveGoodsFragment fragment;

    public SearchChangeListener(LiveGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int type, Object... objs) {
        if (type == 100) {
            // Any exception, such as a non-string argument, is caught without logging and the list
            // stays as is.
            try {
                String keyword = (String) objs[0];
                fragment.goodsListView.keyword = keyword;
                fragment.goodsListView.refreshLoading();
            } catch (Exception e) {
            }
        }
    }
}
