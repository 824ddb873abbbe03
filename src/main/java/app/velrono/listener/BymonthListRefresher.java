/*
 * Applies new search filters to the by-month list. objArr[0] must be a PostSearchBean, which
 * becomes the list view's searchBean before refreshLoading runs. The code i is not read. A missing
 * or mistyped argument throws inside the try and is swallowed without logging.
 */
package app.velrono.listener;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.main.page_min.velrono_del.VelronoBymonthActivity;
import com.fendenix.yaohs.main.page_min.velrono_del.view.VelronoListBymonthView;

public final class BymonthListRefresher implements OnAppListener.OnViewChangeListener {
    public final VelronoBymonthActivity activity;

    public BymonthListRefresher(VelronoBymonthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        try {
            PostSearchBean postSearchBean = (PostSearchBean) objArr[0];
            VelronoListBymonthView velronoListBymonthView = this.activity.listView;
            // The filter is stored first and the reload comes after, so the refresh runs with the
            // new searchBean.
            velronoListBymonthView.searchBean = postSearchBean;
            velronoListBymonthView.refreshLoading();
        } catch (Exception e) {
        }
    }
}
