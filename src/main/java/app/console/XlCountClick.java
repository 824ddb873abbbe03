/*
 * Opens a picker on ConsoleXLDelActivity; each click builds a new XlCountCallback holding this
 * click, so the chosen value reaches the activity's timeEndView through this object's activity
 * field.
 */
package app.console;

import android.view.View;

import com.fendenix.yaohs.main_ywy.page_console.console_del.ConsoleXLDelActivity;
import com.fendenix.yaohs.tools.DateUtils;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class XlCountClick extends NoDoubleClickListener{
    public XlCountClick(ConsoleXLDelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        XlCountCallback call = new XlCountCallback(this);
        DateUtils.showPicker(activity,call);
    }

    public final ConsoleXLDelActivity activity;
}
