/*
 * Receives the keyboard height, in pixels, that KeyboardHeightPopup works out on each layout pass.
 */
package live;

public interface KeyboardHeightListener {

    void onHeightChanged(int height);
}
