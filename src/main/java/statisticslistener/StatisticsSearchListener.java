package statisticslistener;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.main_ywy.page_ywymy.statistics_ywy.StatisticsActivity;

/**
 * Copies the keyword and time range of a search (args[0], a PostSearchBean) into the activity's
 * bean, keeping its sort, and reloads the list from the first page.
 */
public final class StatisticsSearchListener implements OnAppListener.OnViewChangeListener {

    public final StatisticsActivity activity;

    public StatisticsSearchListener(StatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int eventCode, Object... args) {
        // eventCode is not checked. args[0] must be a PostSearchBean or the cast throws.
        PostSearchBean searchBean = (PostSearchBean) args[0];
        // Only these three fields are copied, so the sortField and sortOrder set by the sort bar
        // survive a new search.
        activity.searchBean.edt_string = searchBean.edt_string;
        activity.searchBean.start_time = searchBean.start_time;
        activity.searchBean.end_time = searchBean.end_time;
        // The list view reads its own reference, so it is pointed at the updated bean before
        // reloading.
        activity.listView.searchBean = activity.searchBean;
        activity.listView.refreshLoading();
    }
}
