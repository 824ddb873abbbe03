/*
 * Applies view updates to a GoodsListActivity by integer code: 100 reloads the list from the
 * activity's words, 101 and 102 recolor the top view's fiveText to color C1 or C3, and any other
 * code does nothing.
 */
package com.fendenix.yaohs.main.page_home.goods_list;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.listener.OnAppListener;

/**
 * @describe 视图变化回调
 */

public final class GoodsListCallback implements OnAppListener.OnViewChangeListener {

    /**
     * Set at construction and read by every case, so the activity's listView and topView must
     * exist before onCallback runs.
     */
    public final GoodsListActivity activity;

    public GoodsListCallback(GoodsListActivity act){
        activity=act;
    }

    @Override
    public final void onCallback(int type, Object... data) {
        switch (type){
            //刷新列表数据
            case 100: {
                activity.listView.setData(activity.words);
                break;
            }
            //文字颜色 C1
            case 101: {
                activity.topView.fiveText.setTextColor(activity.topView.getContext().getColor(R.color.C1));
                break;
            }
            //文字颜色 C3
            case 102: {
                activity.topView.fiveText.setTextColor(activity.topView.getContext().getColor(R.color.C3));
                break;
            }
            default:
                break;
        }
    }
}
