package app.callback;

/**
 * Told where the popup's content now sits.
 */
public interface BoundsChangeListener {
    /**
     * Right and bottom are edge positions, not width and height.
     */
    void onBoundsChanged(int left, int top, int right, int bottom);
}
