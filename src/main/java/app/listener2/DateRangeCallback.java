/*
 * Receives a chosen start and end date (objArr[0] and objArr[1]), stores them in the sales-rank
 * search and reloads the rank.
 */
package app.listener2;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main_ywy.page_console.consile_home.view.ConXiaoshouBangView;

public final class DateRangeCallback implements OnAppListener.OnViewChangeListener {
    public final SearchDateCallback parent;

    public DateRangeCallback(SearchDateCallback searchDateCallback) {
        this.parent = searchDateCallback;
    }

    @Override // com.fendenix.yaohs.base.listener.OnAppListener.OnViewChangeListener
    public final void onCallback(int i, Object[] objArr) {
        String str = (String) objArr[0];
        String str2 = (String) objArr[1];
        // The view comes from the SearchDateCallback that created this object, so both act on the
        // same search bean.
        ConXiaoshouBangView conXiaoshouBangView = this.parent.view;
        conXiaoshouBangView.searchBean.start_time = str;
        conXiaoshouBangView.searchBean.end_time = str2;
        conXiaoshouBangView.loadSalesRank();
    }
}
