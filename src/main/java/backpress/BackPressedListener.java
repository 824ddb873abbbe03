package backpress;

/**
 * Hears the back key pressed in an input box.
 */
public interface BackPressedListener {
    /**
     * Called when the back key reaches the input box.
     */
    void onBackPressed();
}
