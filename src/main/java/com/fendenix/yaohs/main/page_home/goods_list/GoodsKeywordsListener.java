/*
 * On value 100, stores args[0] as keyWords in the activity's GoodsWords and reloads the list with
 * them. Other values, and a missing or non-String argument, change nothing.
 */
package com.fendenix.yaohs.main.page_home.goods_list;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class GoodsKeywordsListener implements OnAppListener.OnViewChangeListener {
    public final GoodsListActivity activity;
    public GoodsKeywordsListener(GoodsListActivity activity) { this.activity = activity; }
    @Override
    public final void onCallback(int value, Object... args) {
        if (value == 100) {
            try {
                String result = (String) args[0];
                activity.words.keyWords = result;
                activity.listView.setData(activity.words);
            } catch (Exception ignored) {/*不处理*/}
        }
    }
}
