package app.listener2;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main_ywy.page_console.consile_home.view.ConLangyaBangView;
import com.fendenix.yaohs.tools.DateUtils;

import java.util.ArrayList;

/**
 * Time strip of ConLangyaBangView: the chosen period label (objArr[1], e.g. "本月") becomes the start and end
 * dates of the search, then the ranking reloads.
 */
public final class LangyaTimeListener implements OnAppListener.OnViewChangeListener {
    public final ConLangyaBangView view;

    public LangyaTimeListener(ConLangyaBangView view) {
        this.view = view;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        // Index 0 is the start date and 1 the end date. The ranking reloads on every pick, even of
        // the same label.
        ArrayList range = DateUtils.getDateRange((String) objArr[1], null);
        view.searchBean.start_time = (String) range.get(0);
        view.searchBean.end_time = (String) range.get(1);
        view.loadData();
    }
}
