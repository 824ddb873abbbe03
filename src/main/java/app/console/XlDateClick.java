/*
 * On a selection change, reads the chosen type from data[1] and passes it to
 * DateUtils.showDateRange; the XlDateCallback built here then updates the search and reloads the
 * list.
 */
package app.console;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main_ywy.page_console.console_del.ConsoleXLDelActivity;
import com.fendenix.yaohs.tools.DateUtils;

public final class XlDateClick implements OnAppListener.OnViewChangeListener {
    public XlDateClick(ConsoleXLDelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int code, Object ... data) {
        String selectedType = (String) data[1];
        XlDateCallback call = new XlDateCallback(this);
        DateUtils.showDateRange(selectedType,call);
    }

    public final ConsoleXLDelActivity activity;
}
