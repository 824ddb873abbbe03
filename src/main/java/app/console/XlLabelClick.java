/*
 * Opens a picker on ConsoleXLDelActivity; each click builds a new XlLabelCallback holding this
 * click, so the chosen value reaches the activity's timeStartView through this object's activity
 * field.
 */
package app.console;

import android.view.View;

import com.fendenix.yaohs.main_ywy.page_console.console_del.ConsoleXLDelActivity;
import com.fendenix.yaohs.tools.DateUtils;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class XlLabelClick extends NoDoubleClickListener{
    public XlLabelClick(ConsoleXLDelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        XlLabelCallback call = new XlLabelCallback(this);
        DateUtils.showPicker(activity,call);
    }

    public final ConsoleXLDelActivity activity;
}
