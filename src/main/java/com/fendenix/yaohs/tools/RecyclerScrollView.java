/*
 * A ScrollView that takes over a touch gesture from its children once the finger has moved
 * vertically by more than the system touch slop. It records the screen Y at ACTION_DOWN and
 * compares later ACTION_MOVE positions against it. Until that distance is exceeded, the decision
 * is left to ScrollView's own logic.
 */
package com.fendenix.yaohs.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * <p>功能描述:子view为RecyclerView的ScrollView自定义类</p>
 */
public class RecyclerScrollView extends ScrollView {
    /**系统认为的最小滑动距离，小于这个值不触发滑动事件**/
    public int touchSlop;
    /**按下时的坐标**/
    public int lastY;


    public RecyclerScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSlop(context);
    }

    public RecyclerScrollView(Context context) {
        super(context);
        setSlop(context);
    }

    /**
     * Called from every constructor so touchSlop is set before any touch event arrives. The value
     * is scaled to the screen density.
     */
    private void setSlop(Context context) {
        //获取系统最小滑动距离
        touchSlop= ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {

        // The action is compared unmasked, so pointer-index bits from multi-touch events send
        // those events straight to super.
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //记录按下的坐标
                lastY= (int) e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                //判断滑动距离是否大于系统最小滑动距离
                int dy=(int)e.getRawY()-lastY;
                if(Math.abs(dy)>touchSlop){
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }
}
