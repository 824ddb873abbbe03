/*
 * Keeps a clear button in step with an EditText: shown only while the field has text, hidden
 * otherwise, and empties the field when clicked. One instance serves as the field's TextWatcher
 * and focus listener and as the button's click listener, so it must be registered in all three
 * roles. Both public fields must be assigned before the first callback, because every handler
 * reads them without a null check.
 */
package com.fendenix.yaohs.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * 输入框内自带一键清空功能
 */
public final class ClearButtonWatcher implements TextWatcher, View.OnFocusChangeListener, View.OnClickListener {
    public EditText editText;
    public View clearButton;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }


    /**
     * Runs after each edit, including the programmatic clear in onClick, which hides the button
     * again. INVISIBLE keeps the button's layout space, so the field does not shift as the button
     * appears or disappears.
     */
    @Override
    public void afterTextChanged(Editable s) {
        {
            // Any string entered
            if (!TextUtils.isEmpty(s.toString()) && editText.isFocused()) {
                clearButton.setVisibility(View.VISIBLE);
            } else {
                clearButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The decision uses only the current text, not hasFocus, so a field that loses focus while
     * holding text keeps its button visible.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String input = editText.getText().toString();

        if (TextUtils.isEmpty(input)) {
            clearButton.setVisibility(View.INVISIBLE);

        } else {
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        editText.setText("");
    }
}
