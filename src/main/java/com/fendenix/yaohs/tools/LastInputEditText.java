/*
 * Keeps the caret of an edit box at the end of its text by moving any other selection back there
 * as soon as it changes.
 */
package com.fendenix.yaohs.tools;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input box whose cursor always stays after the last character, so typing appends.
 */
public class LastInputEditText extends AppCompatEditText {

    public LastInputEditText(Context context) {
        super(context);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A null text counts as empty, so the caret goes to 0.
        int length = getText() == null ? 0 : getText().length();
        // With 'hello' a selection of 2..5 collapses to 5..5; setSelection fires this method
        // again, but then both ends equal length, so it does not recurse.
        if (selStart != length || selEnd != length) {
            setSelection(length);
        }
    }
}
