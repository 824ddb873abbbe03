package popup;

import android.view.View;
import android.view.ViewGroup;

/**
 * A picker laid over the screen's content: its root view, whether it is showing, and dismiss,
 * which takes the root view off the screen.
 */
public class BackPressHandler {
    public View rootView;
    public boolean showing;

    public void dismiss() {
        // The view is only removed while a ViewGroup holds it. showing is cleared either way, so a
        // second dismiss does nothing more.
        if (rootView != null && rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        showing = false;
    }
}
