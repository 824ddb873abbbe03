package com.fendenix.yaohs.tools.key_tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import backpress.BackPressedListener;

public class BackEditText extends AppCompatEditText {

    public BackEditText(Context context) {
        super(context);
    }

    public BackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The listener argument is not stored, so calling this has no effect.
     */
    public void setOnBackPressedListener(BackPressedListener listener) {
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The back key release before the IME sees it matches here, but the branch is empty and
        // the event always goes on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
