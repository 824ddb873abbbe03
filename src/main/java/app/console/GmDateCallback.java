/*
 * Stores the start and end strings from the date range chooser in the activity's searchBean, then
 * reloads its list.
 */
package app.console;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class GmDateCallback implements OnAppListener.OnViewChangeListener {
    public GmDateCallback(GmDateClick owner) {
        this.owner = owner;
    }

    @Override
    public final void onCallback(int code, Object ... data) {
        String start = (String) data[0];
        String end = (String) data[1];
        owner.activity.searchBean.start_time = start;
        owner.activity.searchBean.end_time = end;
        // The list is handed the same searchBean before refreshLoading, so the reload uses the new
        // dates.
        owner.activity.listView.searchBean = owner.activity.searchBean;
        owner.activity.listView.refreshLoading();
    }
    public final GmDateClick owner;

}
