package tichenglistener;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main_ywy.page_ywymy.ticheng_ywy.TichengActivity;

/**
 * Sort bar of the commission list: "商品比例提成" sorts by total_sort, "商品数量提成" by number_sort,
 * each with the bar's direction (args[2]: 2 descending, 1 ascending); the other sort goes back to
 * 0. Then the list reloads.
 */
public final class TichengSortListener implements OnAppListener.OnViewChangeListener {

    public final TichengActivity activity;

    public TichengSortListener(TichengActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int eventCode, Object... args) {
        String text = (String) args[0];
        // The direction is stored as given, so 0 clears this sort too.
        int type = (int) args[2];
        // A null title throws here, because a String switch calls hashCode.
        switch (text) {
            case "商品比例提成":
                // Only one sort is active at a time, so the other one is reset to 0.
                activity.searchBean.total_sort = type;
                activity.searchBean.number_sort = 0;
                break;
            case "商品数量提成":
                activity.searchBean.number_sort = type;
                activity.searchBean.total_sort = 0;
                break;
        }
        // Unknown titles leave both sorts unchanged but still reload.
        activity.listView.searchBean = activity.searchBean;
        activity.listView.refreshLoading();
    }
}
