package app.callback;

/**
 * Told the popup's new size.
 */
public interface SizeListener {
    /**
     * This gives the size after the change, not the difference.
     */
    void onSizeChanged(int width, int height);
}
