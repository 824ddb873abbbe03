/*
 * Opens a picker on ConsoleGmDelActivity; each click builds a new GmCountCallback holding this
 * click, so the chosen value reaches the activity's timeEndView through this object's activity
 * field.
 */
package app.console;

import android.view.View;

import com.fendenix.yaohs.main_ywy.page_console.console_del.ConsoleGmDelActivity;
import com.fendenix.yaohs.tools.DateUtils;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class GmCountClick extends NoDoubleClickListener {
    public GmCountClick(ConsoleGmDelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        GmCountCallback call = new GmCountCallback(this);
        DateUtils.showPicker(activity,call);
    }

    public final ConsoleGmDelActivity activity;
}
