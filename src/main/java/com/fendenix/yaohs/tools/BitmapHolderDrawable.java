/*
 * A placeholder drawable that draws nothing until its public bitmap field is assigned, then draws
 * that bitmap at the canvas origin using the drawable's own Paint.
 */
package com.fendenix.yaohs.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

/**
 * 在内部持有一个 Bitmap，用于异步加载时占位，绘制时直接在原点绘制该位图。
 */
public final class BitmapHolderDrawable extends BitmapDrawable {
    /** 异步加载完成后赋值的位图，渲染时直接绘制该位图 */
    public Bitmap bitmap;

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, getPaint());
        }
    }
}
