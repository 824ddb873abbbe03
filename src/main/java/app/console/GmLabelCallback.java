/*
 * Writes the second element of the picker result into the activity's timeStartView, reaching the
 * activity through the GmLabelClick that created it.
 */
package app.console;

import com.fendenix.yaohs.base.listener.OnAppListener;

public final class GmLabelCallback implements OnAppListener.OnViewChangeListener {
    public GmLabelCallback(GmLabelClick owner) {
        this.owner = owner;
    }

    @Override
    public final void onCallback(int code, Object ... data) {
        owner.activity.timeStartView.setText((CharSequence) data[1]);
    }
    public final GmLabelClick owner;

}
