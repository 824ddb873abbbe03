/*
 * Applies new search filters to the list on the VelronoBynoActivity screen. objArr[0] must be a
 * PostSearchBean, which replaces the list view's searchBean before refreshLoading reloads the
 * list. The code i is ignored, and any exception, such as a wrong argument type, is swallowed.
 */
package app.velrono.listener;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.main.page_min.velrono_del.VelronoBynoActivity;
import com.fendenix.yaohs.main.page_min.velrono_del.view.VelronoListBynoView;

public final class BynoListRefresher implements OnAppListener.OnViewChangeListener {
    public final VelronoBynoActivity activity;

    public BynoListRefresher(VelronoBynoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        try {
            PostSearchBean postSearchBean = (PostSearchBean) objArr[0];
            VelronoListBynoView velronoListBynoView = this.activity.listView;
            // Setting the filter before refreshLoading makes the reload use it rather than the
            // previous one.
            velronoListBynoView.searchBean = postSearchBean;
            velronoListBynoView.refreshLoading();
        } catch (Exception e) {
        }
    }
}
