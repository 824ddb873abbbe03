/*
 * Wraps one EditText in an immutable holder so it can be passed around as a single value.
 */
package com.fendenix.yaohs.tools;

import android.widget.EditText;

public final class EditTextHolder {
    public final EditText editText;

    public EditTextHolder(EditText editText) {
        this.editText = editText;
    }
}
