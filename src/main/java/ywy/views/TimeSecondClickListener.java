/*
 * Opens a date picker on click. The picked value fills the end field through TimeSecondCallback,
 * which reaches the view through this listener's timeView.
 */
package ywy.views;

import android.view.View;

import com.fendenix.yaohs.main_ywy.page_view.TimeYwyStateView;
import com.fendenix.yaohs.tools.DateUtils;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class TimeSecondClickListener extends NoDoubleClickListener {
    public final TimeYwyStateView timeView;

    public TimeSecondClickListener(TimeYwyStateView timeView2) {
        this.timeView = timeView2;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        DateUtils.showDatePicker(this.timeView.getContext(), new TimeSecondCallback(this));
    }
}
