/*
 * Applies a search posted from the view to the sales list. It copies the keyword and time range
 * into the activity's own search bean, points the list at that bean and reloads it.
 */
package app.xiaoliang;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.main_ywy.page_ywymy.xiaoliang_ywy.XliangActivity;

/**
 * ClassName: XliangSearchListener
 * Description: Search Event
 */
public final class XliangSearchListener implements OnAppListener.OnViewChangeListener {

    public final XliangActivity activity;

    public XliangSearchListener(XliangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int eventCode, Object... args) {
        // args[0] must be a PostSearchBean; the event code is not checked.
        PostSearchBean searchBean = (PostSearchBean)args[0];
        // search post data
        activity.searchBean.edt_string = searchBean.edt_string;
        activity.searchBean.start_time = searchBean.start_time;
        activity.searchBean.end_time = searchBean.end_time;
        activity.listView.searchBean = activity.searchBean;
        activity.listView.refreshLoading();
    }
}
