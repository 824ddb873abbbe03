/*
 * Applies new search filters to the list on the VelronoBynowActivity screen. objArr[0] must be a
 * PostSearchBean, stored as the list view's searchBean before refreshLoading reloads the list. The
 * code i is ignored, and exceptions are swallowed silently.
 */
package app.velrono.listener;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.main.page_min.velrono_del.VelronoBynowActivity;
import com.fendenix.yaohs.main.page_min.velrono_del.view.VelronoListBynowView;

public final class BynowListRefresher implements OnAppListener.OnViewChangeListener {
    public final VelronoBynowActivity activity;

    public BynowListRefresher(VelronoBynowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        try {
            PostSearchBean postSearchBean = (PostSearchBean) objArr[0];
            VelronoListBynowView velronoListBynowView = this.activity.listView;
            // The order matters: refreshLoading runs after the new filter is in place, so the
            // reload uses it.
            velronoListBynowView.searchBean = postSearchBean;
            velronoListBynowView.refreshLoading();
        } catch (Exception e) {
        }
    }
}
