/*
 * Shows the second value returned by the date picker in the time view's start field.
 */
package ywy.views;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class TimeFirstCallback implements OnAppListener.OnViewChangeListener {
    public final TimeFirstClickListener holder;

    public TimeFirstCallback(TimeFirstClickListener timeFirstClickListener) {
        this.holder = timeFirstClickListener;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        this.holder.timeView.startTimeView.setText((CharSequence) objArr[1]);
    }
}
