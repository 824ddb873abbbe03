/*
 * Opens a picker on ConsoleLYDelActivity; each click builds a new LyCountCallback holding this
 * click, so the chosen value reaches the activity's timeEndView through this object's activity
 * field.
 */
package app.console;

import android.view.View;

import com.fendenix.yaohs.main_ywy.page_console.console_del.ConsoleLYDelActivity;
import com.fendenix.yaohs.tools.DateUtils;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class LyCountClick extends NoDoubleClickListener {
    public LyCountClick(ConsoleLYDelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        LyCountCallback call = new LyCountCallback(this);
        DateUtils.showPicker(activity,call);
    }

    public final ConsoleLYDelActivity activity;
}
