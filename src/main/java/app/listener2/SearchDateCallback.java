/*
 * Passes the string at objArr[1] to DateUtils.selectDate and chains a DateRangeCallback, which
 * writes the chosen range back into the view's search and reloads it.
 */
package app.listener2;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main_ywy.page_console.consile_home.view.ConXiaoshouBangView;
import com.fendenix.yaohs.tools.DateUtils;

public final class SearchDateCallback implements OnAppListener.OnViewChangeListener {
    /**
     * DateRangeCallback reads this field through its parent reference.
     */
    public final ConXiaoshouBangView view;

    public SearchDateCallback(ConXiaoshouBangView conXiaoshouBangView) {
        this.view = conXiaoshouBangView;
    }

    @Override // com.fendenix.yaohs.base.listener.OnAppListener.OnViewChangeListener
    public final void onCallback(int i, Object[] objArr) {
        DateUtils.selectDate((String) objArr[1], new DateRangeCallback(this));
    }
}
