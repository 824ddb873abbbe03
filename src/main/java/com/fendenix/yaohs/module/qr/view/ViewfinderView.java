/*
 * Draws the scan overlay from the CameraManager's framing rectangle, so nothing appears until
 * setCameraManager is called and the manager has a frame. The first such draw starts an animator
 * whose updates store a fraction and invalidate, moving the scan line. Points queued in
 * resultPoints are drawn once and then dropped.
 */
package com.fendenix.yaohs.module.qr.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.fendenix.yaohs.bean.common.ZxingConfig;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

import app.camera.CameraManager;

/**
 * The scan screen's overlay: darkens everything outside the camera's framing rectangle, draws its
 * corners, moves the scan line image (ZxingConfig.scanLineImg) down through it, and marks the
 * possible result points that the decoder reports (ResultPointCollector adds to
 * {@link #resultPoints}).
 */
public final class ViewfinderView extends View {
    /**
     * Translucent black in ARGB, with alpha 0x60 of 0xFF.
     */
    private static final int MASK_COLOR = 0x60000000;
    private static final int CORNER_COLOR = Color.WHITE;
    private static final int POINT_COLOR = 0xC0FFBD21;

    /**
     * onDraw reads and clears this list while holding its lock, so any thread adding points must
     * lock the same list.
     */
    public final ArrayList<ResultPoint> resultPoints = new ArrayList<>();
    public ValueAnimator animator;
    public ZxingConfig config;
    public CameraManager cameraManager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap scanLine;
    private float scanFraction;

    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * scanLine is reset first, so a config with no image (resource id 0) falls back to the plain
     * drawn line.
     */
    public void setZxingConfig(ZxingConfig config) {
        this.config = config;
        scanLine = null;
        if (config != null && config.getScanLineImg() != 0) {
            scanLine = BitmapFactory.decodeResource(getResources(), config.getScanLineImg());
        }
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = cameraManager == null ? null : cameraManager.getFramingRect();
        // Without a frame, the mask, the corners and the animator are all skipped.
        if (frame == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        paint.setColor(MASK_COLOR);
        // The four strips are: top and bottom at full width, left and right only beside the frame.
        // They cover everything outside the frame once, so the translucent mask never doubles up.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        float density = getResources().getDisplayMetrics().density;
        // Corners are 16 dp long and 3 dp thick; at density 3 that is 48 and 9 pixels.
        int cornerLength = (int) (16 * density);
        int cornerWidth = (int) (3 * density);
        paint.setColor(CORNER_COLOR);
        // Each corner is two bars, one horizontal and one vertical, meeting at the frame's corner
        // point.
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

        // The animator is created once and reused. It runs 0 to 1 linearly over 2.5 s and repeats
        // without end.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(2500L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> {
                scanFraction = (Float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
        }
        // The line's top travels from the frame top down to cornerWidth above the bottom. With top
        // 200, height 600, cornerWidth 9 and fraction 0.5, this gives 200 + 295 = 495.
        int lineTop = frame.top + (int) (scanFraction * (frame.height() - cornerWidth));
        if (scanLine != null) {
            // The image is scaled to the frame width, keeping its aspect ratio, and is never
            // thinner than cornerWidth. A 500×20 image in a 600-wide frame gives 24 px.
            // Math.max(1, …) guards against a zero-width bitmap.
            int lineHeight = Math.max(cornerWidth, scanLine.getHeight() * frame.width() / Math.max(1, scanLine.getWidth()));
            canvas.drawBitmap(scanLine, null, new Rect(frame.left, lineTop, frame.right, Math.min(frame.bottom, lineTop + lineHeight)), null);
        } else {
            // With no image, the line is drawn in the corner colour, cornerWidth / 2 + 1 high.
            canvas.drawRect(frame.left, lineTop, frame.right, lineTop + cornerWidth / 2f + 1, paint);
        }

        Rect previewFrame = cameraManager.getFramingRectInPreview();
        // Point coordinates are treated as offsets inside the preview frame and scaled to the
        // on-screen frame. A 600-wide frame over a 400-wide preview frame gives scale 1.5, so x
        // 100 lands at frame.left + 150. The size check avoids dividing by zero.
        if (previewFrame != null && previewFrame.width() > 0 && previewFrame.height() > 0) {
            float scaleX = frame.width() / (float) previewFrame.width();
            float scaleY = frame.height() / (float) previewFrame.height();
            List<ResultPoint> points;
            // Copying and clearing under the lock draws each point once and keeps the lock short
            // while drawing.
            synchronized (resultPoints) {
                points = new ArrayList<>(resultPoints);
                resultPoints.clear();
            }
            paint.setColor(POINT_COLOR);
            for (ResultPoint point : points) {
                canvas.drawCircle(frame.left + point.getX() * scaleX, frame.top + point.getY() * scaleY, 3 * density, paint);
            }
        }
    }
}
