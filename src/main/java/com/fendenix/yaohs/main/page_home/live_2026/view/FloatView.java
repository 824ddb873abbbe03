/*
 * Implements a draggable floating overlay window. iniCreate prepares WindowManager layout
 * parameters for an overlay type. onInterceptTouchEvent records the press and takes over the
 * gesture only once the finger moves past the system touch slop, so taps still reach the child
 * click listeners. onTouchEvent then moves the window by rewriting x and y and calling
 * updateViewLayout. The view must have been added through this windowManager with these
 * layoutParams before any move, or updateViewLayout fails.
 */
package com.fendenix.yaohs.main.page_home.live_2026.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.main.page_cart.cart_view.IntClickListener;
import com.fendenix.yaohs.main.page_home.home.view.HomeMultiClickListener;

public class FloatView extends BaseXViewGroup {

    public RelativeLayout liveLayout;

    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;


    public FrameLayout liveContainer;

    /**
     * Screen coordinates of the last press, used only to measure how far the finger has travelled
     * since then.
     */
    public int downRawX;
    public int downRawY;
    /**
     * Finger offset inside the view at the time of the press; the y offset includes the status bar
     * height, which onTouchEvent subtracts along with it.
     */
    public int touchOffsetX;
    public int touchOffsetY;

    public ImageView clearButton;

    public FloatView(Context context) {
        super(context);
    }

    @Override
    public void iniCreate(Context context) {
        super.iniCreate(context);

        windowManager = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();

        // From API 26 apps can only use TYPE_APPLICATION_OVERLAY for such windows, while older
        // versions use TYPE_PHONE; both need the overlay permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // Not focusable, so key input and the back key still go to the app behind the window.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.windowAnimations = R.style.FloatWindowAnimation;

        // Left-top gravity makes x and y offsets from the top-left corner, which the drag
        // arithmetic in onTouchEvent relies on.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;

        // The height is 200 dp in pixels and the width keeps a 16:9 ratio: at density 3 the height
        // is 600 px and the width is 600*16/9 = 1066 px after integer division.
        int defaultHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getContext().getResources().getDisplayMetrics());

        layoutParams.width = defaultHeight * 16 / 9;
        layoutParams.height = defaultHeight;

        // Uses the current touch offsets, which stay zero until a press has been recorded.
        layoutParams.x = touchOffsetX;
        layoutParams.y = touchOffsetY;
    }

    @Override
    public void iniView() {
        super.iniView();

        liveContainer = findViewById(R.id.float_live);
        clearButton = findViewById(R.id.float_clear);
        liveLayout = findViewById(R.id.float_live_lyout);
    }

    @Override
    public void initListener() {
        super.initListener();
        liveLayout.setOnClickListener(new HomeMultiClickListener(this, 8));
        clearButton.setOnClickListener(new IntClickListener(4));
    }

    @Override
    public int getLayoutId() {
        return R.layout.float_live_view;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // By default events go on to the children; true is returned only for a move that passes
        // the slop.
        boolean isShouldMove = false;

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                downRawX = (int) event.getRawX();
                downRawY = (int) event.getRawY();
                touchOffsetX = (int) event.getX();
                // The status bar height is added so that subtracting this offset from rawY in
                // onTouchEvent also removes the bar above the window's y origin.
                touchOffsetY = (int) ((double) event.getY() + getStatusBarHeight());// 获取到状态栏的高度
                break;

            case MotionEvent.ACTION_MOVE:
                float moveX = Math.abs(event.getRawX() - downRawX);
                float moveY = Math.abs(event.getRawY() - downRawY);
                // With a slop of 24 px, a 10 px move still counts as a tap, while a 30 px move on
                // either axis starts the drag.
                isShouldMove = moveX > ViewConfiguration.get(getContext()).getScaledTouchSlop() ||
                        moveY > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                break;
        }
        return isShouldMove;
    }

    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        // Looks up the platform status_bar_height dimension by name; if no resource id is found
        // the height stays 0.
        int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getContext().getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // 根据手指在悬浮窗中的偏移量进行移动

                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();
                // The window position is the finger position minus the press offset, which keeps
                // the grabbed point under the finger: rawX 500 with an offset of 120 puts the
                // window at x 380.
                layoutParams.x = rawX - touchOffsetX;
                layoutParams.y = rawY - touchOffsetY;

                // Every move event rewrites the window layout, which works only while this view is
                // attached through windowManager.
                windowManager.updateViewLayout(this, layoutParams);
                break;

        }
        return super.onTouchEvent(event);
    }
}
