/*
 * Opens a picker on ConsoleGmDelActivity; each click builds a new GmLabelCallback holding this
 * click, so the chosen value reaches the activity's timeStartView through this object's activity
 * field.
 */
package app.console;

import android.view.View;

import com.fendenix.yaohs.main_ywy.page_console.console_del.ConsoleGmDelActivity;
import com.fendenix.yaohs.tools.DateUtils;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class GmLabelClick extends NoDoubleClickListener {
    public GmLabelClick(ConsoleGmDelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        GmLabelCallback call = new GmLabelCallback(this);
        DateUtils.showPicker(activity,call);
    }

    public final ConsoleGmDelActivity activity;
}
