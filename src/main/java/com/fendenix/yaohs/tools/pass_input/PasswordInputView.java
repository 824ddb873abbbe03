/*
 * Draws a row of passwordLength rounded boxes for a PIN-style code. Boxes below the entered length
 * show a dot, and the next empty box gets the focus outline while input is enabled. The
 * constructor sets dp-based defaults, lets styled attributes override them, and then builds one
 * Paint each for fill, stroke, focus outline and dot. onMeasure and onDraw apply the same shrink
 * rule to the box size when the row is wider than the content area. The entered characters live in
 * the password builder, which getPassword copies to a String.
 */
package com.fendenix.yaohs.tools.pass_input;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.media.session.UiHelpers;
import android.util.AttributeSet;
import android.view.View;

import com.fendenix.yaohs.tools.item_goods.CommonHelper;

import passinput.OnPasswordInputListener;

import app.ids.StyleableIds;

public class PasswordInputView extends View {
    public int passwordLength = 6;
    public int itemSize;
    public int itemSpacing;
    public int cornerRadius;
    public int emptyColor = 0xFFF5F5F7;
    public int strokeColor = 0xFFE0E0E0;
    public int focusColor = 0xFF007AFF;
    public int strokeWidth;
    public int dotRadius;
    public int dotColor = 0xFF1D1D1F;

    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Paint focusPaint;
    public final Paint dotPaint;
    public final StringBuilder password = new StringBuilder();
    public boolean inputEnabled = true;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Defaults scale with density. At density 3 they give item 144 px, spacing 24, corner 24,
     * stroke 4 (4.5 truncated) and dot 18.
     */
    public PasswordInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // defaults
        itemSize = (int) (48 * density);
        itemSpacing = (int) (8 * density);
        cornerRadius = (int) (8 * density);
        strokeWidth = (int) (1.5f * density);
        dotRadius = (int) (6 * density);

        if (attrs != null) {
            // Each getter falls back to the default above when the attribute is absent. Nothing
            // may read from a after recycle.
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.passwordInputAttrs);
            passwordLength = a.getInteger(9, passwordLength);
            itemSize = a.getDimensionPixelSize(5, itemSize);
            itemSpacing = a.getDimensionPixelSize(4, itemSpacing);
            cornerRadius = a.getDimensionPixelSize(1, cornerRadius);
            emptyColor = a.getColor(3, emptyColor);
            strokeColor = a.getColor(0, strokeColor);
            focusColor = a.getColor(8, focusColor);
            strokeWidth = a.getDimensionPixelSize(2, strokeWidth);
            dotRadius = a.getDimensionPixelSize(7, dotRadius);
            dotColor = a.getColor(6, dotColor);
            a.recycle();
        }

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(emptyColor);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(strokeColor);

        focusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        focusPaint.setStyle(Paint.Style.STROKE);
        // The focus outline is 1.5 times the normal stroke, so the next box stands out.
        focusPaint.setStrokeWidth(strokeWidth * 1.5f);
        focusPaint.setColor(focusColor);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(dotColor);

        // isInEditMode is true only in the layout preview, where three dots are shown.
        if (isInEditMode()) password.append("123");
    }

    public void setInputEnabled(boolean enabled) {
        // invalidate is needed because inputEnabled decides in onDraw whether the focus outline
        // appears.
        this.inputEnabled = enabled;
        invalidate();
    }

    public String getPassword() {
        return password.toString();
    }

    public void setOnPasswordInputListener(OnPasswordInputListener listener) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);

        int desiredWidth = CommonHelper.mulAdd(passwordLength, 1, itemSpacing, itemSize * passwordLength) + getPaddingLeft() + getPaddingRight();

        // EXACTLY takes the parent's size, AT_MOST caps the desired width, and UNSPECIFIED takes
        // the desired width.
        int width = wMode == MeasureSpec.EXACTLY ? wSize : (wMode == MeasureSpec.AT_MOST ? Math.min(desiredWidth, wSize) : desiredWidth);

        // shrink item size if width smaller than desired
        int availableWidth = width - getPaddingLeft() - getPaddingRight();
        int calculatedItemSize = itemSize;
        if (CommonHelper.mulAdd(passwordLength, 1, itemSpacing, itemSize * passwordLength) > availableWidth && availableWidth > 0) {
            // Integer division splits the space left after the gaps. For example, available 300,
            // spacing 24 and length 6 give (300 − 120) / 6 = 30.
            calculatedItemSize = (availableWidth - itemSpacing * (passwordLength - 1)) / passwordLength;
            // Space smaller than the gaps alone goes negative, for example (100 − 120) / 6 = −3,
            // so it is clamped to 0.
            if (calculatedItemSize < 0) calculatedItemSize = 0;
        }
        // Height follows the possibly shrunk box size, so the boxes stay square.
        int finalDesiredHeight = calculatedItemSize + getPaddingTop() + getPaddingBottom();

        int height = hMode == MeasureSpec.EXACTLY ? hSize : (hMode == MeasureSpec.AT_MOST ? Math.min(finalDesiredHeight, hSize) : finalDesiredHeight);

        setMeasuredDimension(width, height);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        int effectiveItemSize = itemSize;
        int totalWidth = CommonHelper.mulAdd(passwordLength, 1, itemSpacing, effectiveItemSize * passwordLength);
        if (totalWidth > availableWidth && availableWidth > 0) {
            // scale down item size (integer math)
            effectiveItemSize = (availableWidth - (itemSpacing * (passwordLength - 1))) / passwordLength;
            totalWidth = CommonHelper.mulAdd(passwordLength, 1, itemSpacing, effectiveItemSize * passwordLength);
        }

        int startX = UiHelpers.centeredOffset(availableWidth, totalWidth, 2, getPaddingLeft());
        int startY = UiHelpers.centeredOffset(availableHeight, effectiveItemSize, 2, getPaddingTop());

        int filled = password.length();
        // Both outlines are inset by half the thicker focus stroke, which keeps the centred stroke
        // inside each box.
        float halfStroke = focusPaint.getStrokeWidth() / 2f;

        for (int i = 0; i < passwordLength; i++) {
            int left = startX + i * (effectiveItemSize + itemSpacing);
            int top = startY;
            RectF rect = new RectF(left, top, left + effectiveItemSize, top + effectiveItemSize);
            // Capping the radius at half the side stops the corners from exceeding the box.
            float radius = Math.min(cornerRadius, effectiveItemSize / 2f);
            canvas.drawRoundRect(rect, radius, radius, fillPaint);

            RectF sRect = new RectF(rect);
            sRect.inset(halfStroke, halfStroke);
            // Once every box is filled, no box gets the focus outline.
            if (i == filled && filled < passwordLength && inputEnabled) {
                canvas.drawRoundRect(sRect, radius, radius, focusPaint);
            } else {
                canvas.drawRoundRect(sRect, radius, radius, strokePaint);
            }

            if (i < filled) {
                float cx = rect.left + effectiveItemSize / 2f;
                float cy = rect.top + effectiveItemSize / 2f;
                // Capping the dot at a quarter of the side keeps it inside the box. For example, a
                // 30 px box limits an 18 px dot to 7.5.
                float drawRadius = Math.min(dotRadius, effectiveItemSize / 4f);
                canvas.drawCircle(cx, cy, drawRadius, dotPaint);
            }
        }
    }
}
