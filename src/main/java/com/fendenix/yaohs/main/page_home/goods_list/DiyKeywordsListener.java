/*
 * Applies a search keyword to the custom goods list. On value 100 it stores args[0] as
 * postBean.keyWords and reloads the list with postBean. It ignores every other value.
 */
package com.fendenix.yaohs.main.page_home.goods_list;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.base.listener.OnAppListener;

public final class DiyKeywordsListener implements OnAppListener.OnViewChangeListener {
    public final GoodsDiyListActivity activity;
    public DiyKeywordsListener(GoodsDiyListActivity activity) { this.activity = activity; }
    @Override
    public final void onCallback(int value, Object... args) {
        if (value == 100) {
            try {
                String result = (String) args[0];
                activity.postBean.keyWords = result;
                activity.listView.setData(activity.postBean);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }
}
