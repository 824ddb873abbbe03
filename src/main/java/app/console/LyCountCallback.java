/*
 * Writes the second element of the picker result into the activity's timeEndView, reaching the
 * activity through the LyCountClick that created it.
 */
package app.console;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class LyCountCallback implements OnAppListener.OnViewChangeListener {
    public LyCountCallback(LyCountClick owner) {
        this.owner = owner;
    }

    @Override
    public final void onCallback(int code, Object ... data) {
        owner.activity.timeEndView.setText((CharSequence) data[1]);
    }
    public final LyCountClick owner;
}
