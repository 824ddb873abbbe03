/*
 * On a selection change, reads the chosen type from data[1] and passes it to
 * DateUtils.showDateRange; the GmDateCallback built here then updates the search and reloads the
 * list.
 */
package app.console;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main_ywy.page_console.console_del.ConsoleGmDelActivity;
import com.fendenix.yaohs.tools.DateUtils;

public final class GmDateClick implements OnAppListener.OnViewChangeListener {
    public GmDateClick(ConsoleGmDelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int code, Object ... data) {
        String selectedType = (String) data[1];
        GmDateCallback call = new GmDateCallback(this);
        DateUtils.showDateRange(selectedType,call);
    }

    public final ConsoleGmDelActivity activity;
}
