package tichenglistener;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main_ywy.page_ywymy.ticheng_ywy.TichengActivity;

/**
 * Takes the goods name from the search box (code 100, args[0]) into the activity's bean and
 * reloads the list from the first page.
 */
public final class TichengSearchListener implements OnAppListener.OnViewChangeListener {

    public final TichengActivity activity;

    public TichengSearchListener(TichengActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int eventCode, Object... args) {
        // Only code 100 from the search box applies. Other events change nothing and do not
        // reload.
        if (eventCode != 100) {
            return;
        }
        // A null args[0] clears the goods-name filter. A non-String throws on the cast.
        activity.searchBean.goods_name = (String) args[0];
        activity.listView.searchBean = activity.searchBean;
        activity.listView.refreshLoading();
    }
}
