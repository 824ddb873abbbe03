package app.popup.overlay;

import android.view.MotionEvent;

/**
 * Gets the touches on the popup first; true when it used the event.
 */
public interface TouchHandler {
    /**
     * Returning false leaves the event to the popup's usual handling.
     */
    boolean onTouch(MotionEvent event);
}
