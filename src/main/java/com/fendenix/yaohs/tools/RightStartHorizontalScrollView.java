/*
 * A HorizontalScrollView that jumps to its right edge after its first layout, so wide content
 * starts out showing its end. The scrollToEndPending flag makes the jump happen once. Callers can
 * set the flag back to true to repeat the jump on the next layout.
 */
package com.fendenix.yaohs.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * <p>描述：初始化右移式HorizontalScroller自定义类</p>
 */
public class RightStartHorizontalScrollView extends HorizontalScrollView {

    public boolean scrollToEndPending = true; // 添加标志位，控制是否需要移动到末尾

    public RightStartHorizontalScrollView(Context context) {
        super(context);
        setFillViewport(true); // 设置 fillViewport 为 true
    }

    public RightStartHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true); // 设置 fillViewport 为 true
    }

    public RightStartHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true); // 设置 fillViewport 为 true
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // This must come after super.onLayout, because child widths and the scroll range are only
        // known once layout has run. Scrolling earlier would have no range to move through.
        if (scrollToEndPending) { // 判断是否需要移动到末尾
            // 首次布局完成后将视图移动到右侧
            fullScroll(FOCUS_RIGHT);
            scrollToEndPending = false; // 已经移动到末尾，重置标志位
        }
    }
}
