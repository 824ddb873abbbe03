package app.listener2;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main_ywy.page_console.consile_home.view.ConGoumaiBangView;
import com.fendenix.yaohs.tools.DateUtils;

import java.util.ArrayList;

/**
 * Time strip of ConGoumaiBangView: the chosen period label (objArr[1], e.g. "本月") becomes the start and end
 * dates of the search, then the ranking reloads.
 */
public final class GoumaiTimeListener implements OnAppListener.OnViewChangeListener {
    public final ConGoumaiBangView view;

    public GoumaiTimeListener(ConGoumaiBangView view) {
        this.view = view;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        // The range must hold start then end as Strings. The ranking reloads even when the period
        // is unchanged.
        ArrayList range = DateUtils.getDateRange((String) objArr[1], null);
        view.searchBean.start_time = (String) range.get(0);
        view.searchBean.end_time = (String) range.get(1);
        view.loadData();
    }
}
