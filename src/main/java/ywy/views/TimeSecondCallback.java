/*
 * Shows the second value returned by the date picker in the time view's end field.
 */
package ywy.views;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class TimeSecondCallback implements OnAppListener.OnViewChangeListener {
    public final TimeSecondClickListener holder;

    public TimeSecondCallback(TimeSecondClickListener timeSecondClickListener) {
        this.holder = timeSecondClickListener;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        this.holder.timeView.endTimeView.setText((CharSequence) objArr[1]);
    }
}
