/*
 * Opens a picker on ConsoleLYDelActivity; each click builds a new LyLabelCallback holding this
 * click, so the chosen value reaches the activity's timeStartView through this object's activity
 * field.
 */
package app.console;

import android.view.View;

import com.fendenix.yaohs.main_ywy.page_console.console_del.ConsoleLYDelActivity;
import com.fendenix.yaohs.tools.DateUtils;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class LyLabelClick extends NoDoubleClickListener {
    public LyLabelClick(ConsoleLYDelActivity act) {
        activity = act;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        LyLabelCallback call = new LyLabelCallback(this);
        DateUtils.showPicker(activity,call);
    }

    public final ConsoleLYDelActivity activity;
}
