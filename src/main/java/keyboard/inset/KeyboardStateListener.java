package keyboard.inset;

/**
 * Whoever wants to hear that the soft keyboard opened or closed; {@link KeyboardHeightListener}
 * hands the change to it.
 */
public interface KeyboardStateListener {
}
