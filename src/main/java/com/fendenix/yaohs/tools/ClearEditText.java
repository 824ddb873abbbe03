/*
 * Edit field with a clear icon in its right compound-drawable slot. The icon shows when focus is
 * gained with text present or whenever the text becomes non-empty, and hides on focus loss or when
 * the text empties. Releasing a touch over the icon empties the text. The constructor resolves the
 * icon and its square size, hides it, then registers the field as its own focus listener and text
 * watcher, so later events toggle the icon through setClearIconVisible. Replacing the text always
 * moves the caret to the end.
 */
package com.fendenix.yaohs.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.fendenix.yaohs.R;
import app.ids.StyleableIds;

public class ClearEditText
extends AppCompatEditText
implements View.OnFocusChangeListener, TextWatcher {
    /**
     * Placed in slot 2 when visible. Its bounds width also sets the width of the tap zone in
     * onTouchEvent.
     */
    public Drawable clearIconDrawable;
    public final int clearIconSize;

    public ClearEditText(Context context) {
        this(context, null);
    }

    @Override
    public final void onFocusChange(View view, boolean focus) {
        if (focus) {
            //当editview聚焦时更改按钮可见性，如果文本为空时不显示按钮
            this.setClearIconVisible(getText().length() > 0);
            return;
        }
        this.setClearIconVisible(false);
    }

    @Override
    public final void onSelectionChanged(int start, int end) {
        super.onSelectionChanged(start, end);
        if (this.isEnabled() && this.hasFocus() && this.hasFocusable()) {
            this.setSelection(end);
            return;
        }
        this.setSelection(this.getText().length());
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int count, int after) {
        // True for non-empty text, so typing the first character shows the icon and deleting the
        // last hides it. This method serves both TextView's own hook and the registered
        // TextWatcher.
        boolean empty = s.length() > 0;
        this.setClearIconVisible(empty);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Index 2 is the right drawable, present only while visible. Action 1 is ACTION_UP, so
        // clearing happens on release, not on press.
        if (this.getCompoundDrawables()[2] != null && motionEvent.getAction() == 1) {
            // Example: width 400, right padding 20, icon 50 wide. A release with x strictly
            // between 330 and 380 clears the text.
            int newEvent = motionEvent.getX() > (float)(this.getWidth() - this.getPaddingRight() - this.clearIconDrawable.getBounds().width()) ? 1 : 0;
            if (newEvent != 0 && motionEvent.getX() < (float)(this.getWidth() - this.getPaddingRight())) {
                this.setText("");
            }
        }
        // The event still reaches the base class, so cursor placement and focus handling run as
        // usual.
        return super.onTouchEvent(motionEvent);
    }

    //设置是否显示清除按钮
    public void setClearIconVisible(boolean visible) {
        Drawable clearIcon = visible ? this.clearIconDrawable : null;
        // Keeps the left, top and bottom drawables unchanged.
        this.setCompoundDrawables(this.getCompoundDrawables()[0], this.getCompoundDrawables()[1], clearIcon, this.getCompoundDrawables()[3]);
    }

    @Override
    public final void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        super.setText(charSequence, bufferType);
        // Also runs for the setText("") issued by an icon tap.
        this.setSelection(this.getText().length());
    }


    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableIds.attrsFirst);
            // Index 0 of the styled array is the icon and index 1 its size in pixels, defaulting
            // to 50.
            this.clearIconDrawable = typedArray.getDrawable(0);
            this.clearIconSize = typedArray.getDimensionPixelSize(1, 50);
            typedArray.recycle();
        } else {
            this.clearIconSize = 50;
        }
        // The icon comes from the attribute first, then an existing right drawable, then the
        // bundled resource.
        if (this.clearIconDrawable == null) {
            this.clearIconDrawable = this.getCompoundDrawables()[2];
        }
        if (this.clearIconDrawable == null) {
            this.clearIconDrawable = this.getResources().getDrawable(R.drawable.deft_icon_chacha);
        }
        // Needed because setCompoundDrawables draws with the drawable's current bounds, which
        // start at zero size.
        this.clearIconDrawable.setBounds(0, 0, this.clearIconSize, this.clearIconSize);
        this.setClearIconVisible(false);
        this.setOnFocusChangeListener(this);
        this.addTextChangedListener(this);
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void setOnEditTextClearListener(ToolsMarker clearListener) {
    }
}
