/*
 * Maps the region label picked in a selector to searchBean.address_type, 全国 to 1 and 省区 to 2, and
 * reloads the activity's list only when that type changes.
 */
package app.console;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main_ywy.page_console.console_del.ConsoleXLDelActivity;

public final class XlRegionCallback implements OnAppListener.OnViewChangeListener {
    @Override
    public final void onCallback(int code, Object ... data) {
        String displayedValues = (String) data[1];
        // A label matching neither case leaves the search untouched; a null label would make the
        // String switch throw.
        switch (displayedValues) {
            case "全国":
                // Checking first skips a reload when the same region is picked again, e.g. 全国
                // while address_type is already 1.
                if (activity.searchBean.address_type != 1) {
                    activity.searchBean.address_type = 1;
                    activity.listView.searchBean = activity.searchBean;
                    activity.listView.refreshLoading();
                }
                break;
            case "省区":
                if (activity.searchBean.address_type != 2) {
                    activity.searchBean.address_type = 2;
                    activity.listView.searchBean = activity.searchBean;
                    activity.listView.refreshLoading();
                }
                break;
        }
    }
    public XlRegionCallback(ConsoleXLDelActivity activity) {
        this.activity = activity;
    }
    public final ConsoleXLDelActivity activity;
}
