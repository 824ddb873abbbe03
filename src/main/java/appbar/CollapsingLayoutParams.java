/*
 * LinearLayout params extended with two public fields, collapseMode and scrollInterpolator, that
 * callers set directly. Every constructor passes its arguments unchanged to the matching
 * LinearLayout.LayoutParams constructor, whether it copies other params, takes a width and height,
 * or inflates from XML attributes.
 */
package appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

public final class CollapsingLayoutParams extends LinearLayout.LayoutParams {
    public CollapsingLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public CollapsingLayoutParams(int width, int height) {
        super(width, height);
    }
    public CollapsingLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
    public CollapsingLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
    public CollapsingLayoutParams(LinearLayout.LayoutParams source) {
        super(source);
    }

    public int collapseMode;
    public Interpolator scrollInterpolator;
}
