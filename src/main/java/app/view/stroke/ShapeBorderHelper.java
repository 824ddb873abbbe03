/*
 * Clips a host view to a rounded rectangle or circle and draws an optional border, keeping one
 * Path, one Paint and several bounds objects between calls. `loadAttributes` must run first,
 * because it creates the path, paint, rectangles and blend modes that every other method uses.
 * `onSizeChanged` stores the size and rebuilds the path through `updatePath`. `drawBorder` then
 * masks and strokes along that path; since its last pass keeps only what is already drawn inside
 * the path, it must run after the view's content. `updateStrokeColor` resolves the border color
 * from view state for views that implement StrokeColorTarget.
 */
package app.view.stroke;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import app.ids.StyleableIds;

import java.util.ArrayList;
import java.util.List;

public final class ShapeBorderHelper {
    /*----透明层性质图片的相关定义----*/
    public PorterDuffXfermode srcOverMode;
    /**
     * `drawBorder` uses DST_OUT to erase under the stroke, SRC_OVER to paint it and DST_IN to keep
     * only pixels inside the path.
     */
    public PorterDuffXfermode dstOutMode;
    public PorterDuffXfermode dstInMode;

    public boolean clipEnabled;
    /**
     * When true, the shape is inset by the view's padding instead of filling the full size.
     */
    public boolean usePadding;

    /*----硬件设备的适配及补偿----*/
    public static void enableHardwareLayer(View view) {
        // Applies only on API levels above 24; on older levels the view keeps its current layer
        // type.
        if (android.os.Build.VERSION.SDK_INT > 24) {
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    /*----描边相关信息----*/
    public int strokeColor;
    public int strokeWidth;

    /*----描边相关信息变量定义----*/
    public int defaultStrokeColor;
    /**
     * Fallback color returned when no entry in `strokeColors` matches the current state.
     */
    public ColorStateList strokeColors;

    /*----描边颜色刷新----*/
    public final void updateStrokeColor(View view) {
        if (view instanceof StrokeColorTarget) {
            // Only stateful lists are resolved here. A non-stateful list leaves the stroke at the
            // default color set in `loadAttributes`.
            if (strokeColors != null && strokeColors.isStateful()) {
                List<Integer> enabledStateList = new ArrayList<>();
                // The checkable state is added only for Checkable views, and the checked state is
                // added only when the view is also checked.
                if (view instanceof Checkable) {
                    enabledStateList.add(android.R.attr.state_checkable);
                    if (((Checkable) view).isChecked()) {
                        enabledStateList.add(android.R.attr.state_checked);
                    }
                }
                if (view.isEnabled()) {
                    enabledStateList.add(android.R.attr.state_enabled);
                }
                if (view.isFocused()) {
                    enabledStateList.add(android.R.attr.state_focused);
                }
                if (view.isPressed()) {
                    enabledStateList.add(android.R.attr.state_pressed);
                }
                if (view.isHovered()) {
                    enabledStateList.add(android.R.attr.state_hovered);
                }
                if (view.isSelected()) {
                    enabledStateList.add(android.R.attr.state_selected);
                }
                if (view.isActivated()) {
                    enabledStateList.add(android.R.attr.state_activated);
                }
                if (view.hasWindowFocus()) {
                    enabledStateList.add(android.R.attr.state_window_focused);
                }

                // The states are copied into an int array because `getColorForState` takes a
                // primitive array.
                int[] states = new int[enabledStateList.size()];
                for (int i = 0; i < enabledStateList.size(); i++) {
                    states[i] = enabledStateList.get(i);
                }

                // Returns the color of the first list entry whose state spec matches `states`. For
                // example, a view that is enabled and pressed gets the pressed color if that entry
                // is listed first.
                int color = strokeColors.getColorForState(states, defaultStrokeColor);
                ((StrokeColorTarget) view).setStrokeColor(color);
            }
        }
    }

    /**
     * Holds an x,y radius pair for each corner, clockwise from top-left, in the layout
     * `Path.addRoundRect` expects.
     */
    public final float[] radii = new float[8];
    public RectF bounds;
    public Path path;
    public Paint paint;
    public RectF contentBounds;
    public boolean circular = false;
    public PointF center;

    /*----解析属性----*/
    public final void loadAttributes(Context context, AttributeSet attrs) {
        /*通过XML定义进行属性解析*/
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.attrsFifth);
        // Indices are positions in StyleableIds.attrsFifth, so reordering that array breaks these
        // reads.
        this.circular = array.getBoolean(2, false);
        // Without a color list, both the stroke color and the fallback color are white.
        this.strokeColors = array.getColorStateList(8);
        if (this.strokeColors != null) {
            this.strokeColor = this.strokeColors.getDefaultColor();
            this.defaultStrokeColor = this.strokeColors.getDefaultColor();
        } else {
            this.strokeColor = Color.WHITE;
            this.defaultStrokeColor = Color.WHITE;
        }
        // A width of 0 means no border unless `drawBorder` forces one.
        this.strokeWidth = array.getDimensionPixelSize(9, 0);
        this.clipEnabled = array.getBoolean(0, true);
        this.usePadding = array.getBoolean(1, false);
        /*定义圆角两个默认后，实现-角-独立控制*/
        int radius = array.getDimensionPixelSize(3, 0);
        // Each corner falls back to the shared radius at index 3. For example, a radius of 8px
        // with only top-left set to 0 gives corners 0, 8, 8 and 8.
        int topLeftRadius = array.getDimensionPixelSize(6, radius);
        int topRightRadius = array.getDimensionPixelSize(7, radius);
        int bottomRightRadius = array.getDimensionPixelSize(5, radius);
        int bottomLeftRadius = array.getDimensionPixelSize(4, radius);
        array.recycle();
        // Each corner gets equal x and y radii, so its arc is circular.
        this.radii[0] = this.radii[1] = topLeftRadius;
        this.radii[2] = this.radii[3] = topRightRadius;
        this.radii[4] = this.radii[5] = bottomRightRadius;
        this.radii[6] = this.radii[7] = bottomLeftRadius;

        // These objects exist only after this call, so `onSizeChanged`, `updatePath` and
        // `drawBorder` must not run before it.
        this.bounds = new RectF();
        this.path = new Path();
        this.paint = new Paint();
        this.paint.setColor(Color.WHITE);
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.contentBounds = new RectF();
        this.center = new PointF(0F, 0F);

        this.dstOutMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        this.srcOverMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
        this.dstInMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    }

    /*----View绘制过程处理拓展----*/

    public final void drawBorder(Canvas canvas, boolean changeRadius) {
        /*有圆角且未设置描边时，改用1像素的透明描边*/
        if ((this.circular || this.radii[0] > 0F || this.radii[2] > 0F || this.radii[4] > 0F || this.radii[6] > 0F) &&
                (!changeRadius && this.strokeWidth <= 0)) {
            // For a rounded or circular shape with no stroke and `changeRadius` false, the fields
            // are set permanently to width 1 and transparent. The DST_OUT pass then erases a 1px
            // band along the edge, and the transparent SRC_OVER pass adds nothing.
            this.strokeWidth = 1;
            this.strokeColor = Color.TRANSPARENT;
        }

        if (this.strokeWidth > 0) {
            // Erasing the band first stops a semi-transparent stroke color from blending with the
            // content beneath it.
            this.paint.setXfermode(this.dstOutMode);
            this.paint.setColor(Color.WHITE);
            this.paint.setStrokeWidth(this.strokeWidth);
            this.paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(this.path, this.paint);

            this.paint.setXfermode(this.srcOverMode);
            this.paint.setColor(this.strokeColor);
            this.paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(this.path, this.paint);
        }

        // Keeps only pixels inside the path. Because a stroke is centred on the path, its outer
        // half is cleared too.
        this.paint.setXfermode(this.dstInMode);
        this.paint.setColor(Color.WHITE);
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(this.path, this.paint);
    }

    public final void onSizeChanged(View view, int w, int h) {
        // Bounds always start at the origin, so the path is in the view's local coordinates.
        this.bounds.set(0F, 0F, w, h);
        updatePath(view);
    }

    public final void updatePath(View view) {
        // The casts drop any fractional size before the content rectangle is computed.
        int width = (int) this.bounds.width();
        int height = (int) this.bounds.height();

        if (this.usePadding) {
            this.contentBounds.left = view.getPaddingLeft();
            this.contentBounds.top = view.getPaddingTop();
            this.contentBounds.right = width - view.getPaddingRight();
            this.contentBounds.bottom = height - view.getPaddingBottom();
        } else {
            this.contentBounds.left = 0F;
            this.contentBounds.top = 0F;
            this.contentBounds.right = width;
            this.contentBounds.bottom = height;
        }

        this.path.reset();
        if (this.circular) {
            // The diameter is the smaller side of the content area; for example, a 200×120 area
            // gives a radius of 60.
            float radius = Math.min(this.contentBounds.width(), this.contentBounds.height());
            radius /= 2F;
            // The centre is taken from the full size by integer division, not from the padded
            // area. For example, a width of 101 gives a centre x of 50.0.
            this.center.x = width / 2;
            this.center.y = height / 2;
            this.path.addCircle(this.center.x, this.center.y, radius, Path.Direction.CW);
        } else {
            // A rounded rectangle is built over the content area using the corner radii from
            // `loadAttributes`.
            this.path.addRoundRect(this.contentBounds, this.radii, Path.Direction.CW);
        }
    }

}
