/*
 * Contract for a popup's content container: it holds a content view, toggles its visibility and
 * exposes its root ViewGroup. It also accepts listeners for bounds and size changes, plus a touch
 * handler.
 */
package app.popup.overlay;

import android.view.View;
import android.view.ViewGroup;

import app.callback.BoundsChangeListener;
import app.callback.SizeListener;

public interface PopupContent {

    void setContent(View contentView);

    View getContentView();

    void setOnBoundsChanged(BoundsChangeListener onContentLocationChangedListener);

    void setContentVisible(boolean visible);

    ViewGroup getView();

    void setOnContentSizeChanged(SizeListener onBubbleSizeChangedListener);

    void setTouchHandler(TouchHandler touchHandler);
}
