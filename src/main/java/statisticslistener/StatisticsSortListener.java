package statisticslistener;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main_ywy.page_ywymy.statistics_ywy.StatisticsActivity;

/**
 * Maps a sort-bar title (args[0]) and direction (args[2]: 2 descending, 1 ascending) to the
 * server's sortField and sortOrder, then reloads the list. An unknown title changes nothing but
 * still reloads.
 */
public final class StatisticsSortListener implements OnAppListener.OnViewChangeListener {

    public final StatisticsActivity activity;

    public StatisticsSortListener(StatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int eventCode, Object... args) {
        String text = (String) args[0];
        // args[2] must be a boxed Integer. A null throws when unboxed.
        int type = (int) args[2];
        // Titles must match the bar's labels exactly. Any other title leaves the sort as it was.
        String field = "购买人数".equals(text) ? "buyerCount" : "销售额".equals(text) ? "sumMoney" : null;
        if (field != null) {
            activity.searchBean.sortField = field;
            // A direction other than 1 or 2 changes the field but keeps the previous sortOrder.
            if (type == 2) {
                activity.searchBean.sortOrder = "desc";
            }
            if (type == 1) {
                activity.searchBean.sortOrder = "asc";
            }
        }
        // The list reloads even when nothing changed.
        activity.listView.searchBean = activity.searchBean;
        activity.listView.refreshLoading();
    }
}
