package keyboard;

import razerdp.util.KeyboardUtils;

/**
 * The name callers use for BasePopup's keyboard listener, so they can be handed to a popup's
 * setOnKeyboardChangeListener.
 */
public interface KeyboardChangeListener extends KeyboardUtils.OnKeyboardChangeListener {
}
