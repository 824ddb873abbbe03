/*
 * Maps a tapped sort header label to the search bean's sort field and order, then points the sales
 * list at the bean and reloads it.
 */
package app.xiaoliang;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main_ywy.page_ywymy.xiaoliang_ywy.XliangActivity;

/**
 * ClassName: XliangSortListener
 * Description: Sort Event
 */
public final class XliangSortListener implements OnAppListener.OnViewChangeListener {

    public final XliangActivity activity;

    public XliangSortListener(XliangActivity activity) {
        this.activity = activity;
    }

    /**
     * sortField 0-Sales Amount, 1-Total Sales, 2-Purchasers
     * sortOrder desc asc
     */
    @Override
    public final void onCallback(int eventCode, Object... args) {
        // args[0] is the header label and args[2] the sort state; args[1] is not read, and a null
        // label throws NullPointerException in the string switch.
        String text = (String)args[0];
        int type = (int)args[2];
        switch (text) {
            case "销售额":
                activity.searchBean.sortField = "0";
                // Type 2 selects descending and type 1 ascending; any other type keeps the
                // previous order while the field still changes. Example: the sales-amount label
                // with type 1 yields field "0" and order "asc".
                if (type == 2) {
                    activity.searchBean.sortOrder = "desc";
                }
                if (type == 1) {
                    activity.searchBean.sortOrder = "asc";
                }
                break;
            case "累计销售":
                activity.searchBean.sortField = "1";
                if (type == 2) {
                    activity.searchBean.sortOrder = "desc";
                }
                if (type == 1) {
                    activity.searchBean.sortOrder = "asc";
                }
                break;
            case "购买人数":
                activity.searchBean.sortField = "2";
                if (type == 2) {
                    activity.searchBean.sortOrder = "desc";
                }
                if (type == 1) {
                    activity.searchBean.sortOrder = "asc";
                }
                break;
        }
        // An unknown label changes neither field nor order, but the list still reloads.
        activity.listView.searchBean = activity.searchBean;
        activity.listView.refreshLoading();
    }
}
