/*
 * Draws app content behind the status and navigation bars of one activity's window, and keeps two
 * optional placeholder views sized and colored to match the system bar insets. with() wraps an
 * activity, and the constructor captures its window and a WindowInsetsControllerCompat bound to
 * the decor view. A null activity leaves both of these null, so most calls do nothing. init()
 * makes the bars transparent, applies the text appearance and registers applyInsets as the decor
 * view's insets listener. After that, setImmersionEnable, the color setters and the full-immersion
 * methods change shared fields and request a new insets pass, and applyInsets then resizes the
 * placeholders; setters called before init only record their values.
 */
package com.fendenix.yaohs.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.apkfuns.logutils.LogUtils;

import math.DecimalMath;

/**
 * 沉浸式状态栏工具类 (基于 AndroidX Core 封装)
 * 特点：无生命周期、防御式代码
 */
public class XXImmersionBar {

    private final Activity mActivity;
    private final Window mWindow;
    /**
     * Null when there is no window; every method that uses the controller checks for null first,
     * while init and setImmersionEnable check mWindow instead.
     */
    private final WindowInsetsControllerCompat mController;

    // View 引用
    private View statusBarView;
    private View navigationBarView;

    // 颜色记录 (用于退出全屏时恢复)
    private int statusBarColor = Color.TRANSPARENT;
    /**
     * Recorded colors that applyInsets paints onto the placeholder views on each insets pass, and
     * that exitFullImmersion writes back to the window.
     */
    private int navigationBarColor = Color.WHITE;

    // 状态控制
    private boolean isDarkFont = true; // 默认 true (黑字适配白背景)
    // 默认 true，表示显示占位 (非全屏)
    private boolean showStatusBarPlaceholder = true;

    // 是否已初始化
    private boolean isInitialized = false;

    private XXImmersionBar(Activity activity) {
        this.mActivity = activity;
        // A null activity gives a null window, and the controller then stays null as well.
        this.mWindow = mActivity != null ? mActivity.getWindow() : null;
        if (mWindow != null) {
            View decorView = mWindow.getDecorView();
            mController = new WindowInsetsControllerCompat(mWindow, decorView);
        } else {
            mController = null;
        }
    }

    /**
     * 获取导航栏高度
     */
    public static int getNavigationBarHeight(Context context) {
        return getSystemDimen(context, "navigation_bar_height");
    }

    /**
     * 获取横屏下的导航栏高度
     */
    public static int getNavigationBarHeightForLandscape(Context context) {
        // 优先尝试获取横屏专用高度
        int height = getSystemDimen(context, "navigation_bar_height_landscape");
        // 如果获取不到，回退到竖屏高度
        return height == 0 ? getNavigationBarHeight(context) : height;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        return getSystemDimen(context, "status_bar_height");
    }

    /**
     * Looks the dimension up by name among the platform's own resources and returns 0 when the
     * name is not defined, which getNavigationBarHeightForLandscape treats as "no landscape value,
     * use the portrait one".
     */
    private static int getSystemDimen(Context context, String name) {
        Resources res = context.getResources();
        int resourceId = res.getIdentifier(name, "dimen", "android");
        if (resourceId > 0) {
            return res.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Insets callback that sizes the placeholders. The status placeholder gets the top status
     * inset only while showStatusBarPlaceholder is true, but the navigation placeholder always
     * gets the bottom navigation inset. Because it runs on every insets dispatch, this is where
     * stored colors and the placeholder flag actually reach the views.
     */
    WindowInsetsCompat applyInsets(View v, WindowInsetsCompat insets) {
        // 1. 看状态栏撑开了多高
        androidx.core.graphics.Insets statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        // 2. 看导航栏撑开了多高
        androidx.core.graphics.Insets navInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());

        // --- 【关键日志】 ---
        // 如果这里打印出来是 0，说明系统根本没把状态栏高度传下来
        LogUtils.e("statusInsets.top --------------------------------- " +statusInsets.top);
        LogUtils.e("navInsets.bottom --------------------------------- " +navInsets.bottom);
        // 处理状态栏占位 View
        if (statusBarView != null) {
            // 设置背景色
            statusBarView.setBackgroundColor(statusBarColor);

            // 动态设置高度
            ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
            // Example: with a top inset of 72 px the placeholder becomes 72 px tall; with the
            // placeholder disabled it collapses to 0 whatever the inset is.
            int newHeight = showStatusBarPlaceholder ? statusInsets.top : 0;

            // Layout params are reassigned only when the height actually changes, so an unchanged
            // pass does not request a new layout.
            if (params.height != newHeight) {
                params.height = newHeight;
                statusBarView.setLayoutParams(params);
            }

            // 控制显隐
            int visibility = (showStatusBarPlaceholder && statusInsets.top > 0) ?
                    View.VISIBLE : View.GONE;
            // GONE also covers a zero inset, for example while enterFullImmersion has hidden the
            // status bar.
            if (statusBarView.getVisibility() != visibility) {
                statusBarView.setVisibility(visibility);
            }
        }
        // 处理导航栏占位 View
        if (navigationBarView != null) {
            navigationBarView.setBackgroundColor(navigationBarColor);

            ViewGroup.LayoutParams params = navigationBarView.getLayoutParams();
            // 导航栏高度不受"非全屏"影响，依然显示
            if (params.height != navInsets.bottom) {
                params.height = navInsets.bottom;
                navigationBarView.setLayoutParams(params);
            }

            // A zero bottom inset, such as when the navigation bars are hidden, makes the
            // navigation placeholder GONE.
            int visibility = navInsets.bottom > 0 ? View.VISIBLE : View.GONE;
            if (navigationBarView.getVisibility() != visibility) {
                navigationBarView.setVisibility(visibility);
            }
        }
        // The insets are returned unchanged rather than consumed.
        return insets;
    }

    /**
     * 核心逻辑：监听系统 Insets 并更新 View
     */
    private void setupInsetsListener() {
        // Requires a non-null window; only init calls this method, and only after its own mWindow
        // check.
        View decorView = mWindow.getDecorView();

        // 设置监听器
        ViewCompat.setOnApplyWindowInsetsListener(
                decorView,
                (v, insets) -> applyInsets(v, insets));

        // Asks for an immediate insets pass so the placeholders get sized without waiting for the
        // next system change.
        ViewCompat.requestApplyInsets(decorView);
    }

    public static XXImmersionBar with(Activity activity) {
        return new XXImmersionBar(activity);
    }

    // =========================================================
    //                对外 API
    // =========================================================

    /**
     * 进入全屏沉浸 (隐藏所有)
     */
    public void enterFullImmersion() {
        // Lays content out under the bars, clears both bar colors and hides both system bars. It
        // then turns the status placeholder off so the next insets pass collapses it.
        if (mWindow != null && mController != null) {
            // 1. 设置窗口布局
            DecimalMath.setupWindowLayout(mWindow);

            // 2. 强制透明
            mWindow.setStatusBarColor(Color.TRANSPARENT);
            mWindow.setNavigationBarColor(Color.TRANSPARENT);

            // 3. 隐藏
            mController.hide(WindowInsetsCompat.Type.systemBars());
            // Hidden bars reappear for a while on a swipe from the screen edge and then hide again
            // on their own.
            mController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            // 4. 更新状态 -> 强制所有占位 View 为 GONE
            setImmersionEnable(false);
        }
    }

    /**
     * Hides only the navigation bar and turns off the status placeholder; the status bar itself is
     * left as it is.
     */
    public void actShowAll() {
        showStatusNavigationBar(false);
        setImmersionEnable(false);
    }
    /**
     * 退出全屏，恢复为普通沉浸模式
     * (注意：此时绘制布局仍会延伸到状态栏下方，但占位条出现)
     */
    public void exitFullImmersion() {
        if (mWindow != null && mController != null) {
            // 1. 显示系统栏
            mController.show(WindowInsetsCompat.Type.systemBars());

            // 2. 恢复记录的颜色
            mWindow.setStatusBarColor(statusBarColor);
            // The window bar colors are restored from the recorded fields, which the setters may
            // have changed while the screen was immersed.
            mWindow.setNavigationBarColor(navigationBarColor);
            // 3. 更新状态 -> 触发 onApplyWindowInsets 显示 Bar
            setImmersionEnable(true);
        }
    }

    /**
     * 初始化沉浸式状态栏
     */
    public void init() {
        // Without a window nothing is set up and isInitialized stays false, so later setters keep
        // only recording values.
        if (mWindow == null) return;

        // Set first so that setters called from now on update the placeholder views directly.
        this.isInitialized = true;

        // 1. 设置窗口布局
        DecimalMath.setupWindowLayout(mWindow);

        // 2. 初始化颜色 (先透明打底)
        mWindow.setStatusBarColor(Color.TRANSPARENT);
        mWindow.setNavigationBarColor(Color.TRANSPARENT);

        // 3. 设置默认字体颜色
        upStatusBarTextDark(isDarkFont);

        // 4. 处理导航栏对比度 (仅 Android 8.0 以下需要)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below API level 26, and only with dark text, the navigation bar gets a translucent
            // black tint instead of staying transparent.
            if (isDarkFont) {
                mWindow.setNavigationBarColor(Color.parseColor("#33000000"));
            }
        }

        // 5. 启动 Insets 监听
        setupInsetsListener();
    }

    // 设置占位 View (通常在 View 初始化或绑定时调用)
    public XXImmersionBar setBarViews(View statusView, View navView) {
        // May be called before or after init; applyInsets reads these fields on every pass and
        // skips a null view.
        this.statusBarView = statusView;
        this.navigationBarView = navView;
        return this;
    }

    // 控制全屏/普通沉浸切换
    public void setImmersionEnable(boolean enable) {
        // Returns early when the value is unchanged, so no insets pass is requested.
        if (this.showStatusBarPlaceholder == enable) return;
        this.showStatusBarPlaceholder = enable;

        // 立即请求更新 Insets -> 触发 onApplyWindowInsets -> 动态设置 height
        if (mWindow != null) {
            ViewCompat.requestApplyInsets(mWindow.getDecorView());
        }
    }

    /**
     * 设置状态栏颜色
     * 逻辑：记录颜色，已初始化时同步到占位 View
     */
    public XXImmersionBar setStatusBarColor(int color) {
        this.statusBarColor = color;
        // 只有初始化过才处理
        if (isInitialized && statusBarView != null) {
            // Before init only the field is stored; the first insets pass after init paints it.
            statusBarView.setBackgroundColor(color);
        }
        return this;
    }

    public XXImmersionBar setNavigationBarColor(int color) {
        this.navigationBarColor = color;
        if (isInitialized && navigationBarView != null) {
            navigationBarView.setBackgroundColor(color);
        }
        return this;
    }

    /**
     * 设置状态栏字体深色
     */
    public XXImmersionBar darkFont(boolean dark) {
        this.isDarkFont = dark;
        // 初始化后立即生效
        if (isInitialized) {
            // Before init only the flag is stored, and init applies it through
            // upStatusBarTextDark.
            upStatusBarTextDark(dark);
        }
        return this;
    }

    /*
     * 显示/隐藏导航栏
     * */
    public void showStatusNavigationBar(boolean b) {
        if (mController == null) return;
        // 显示
        if (b) {
            mController.show(WindowInsetsCompat.Type.navigationBars());
        }else{
            // 隐藏
            mController.hide(WindowInsetsCompat.Type.navigationBars());
            // Same swipe-to-reveal behavior as in enterFullImmersion.
            mController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }

    /*
     * 显示/隐藏状态栏
     * */
    public void upHideStatusBar(boolean b) {
        if (mController == null) return;

        // 显示
        if (b) {
            mController.show(WindowInsetsCompat.Type.statusBars());
        }else{
            // 隐藏
            mController.hide(WindowInsetsCompat.Type.statusBars());
            mController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }

    /**
     * 更新顶部View背景色
     */
    public void updateTopViewColor(int bgColor) {
        setStatusBarColor(bgColor);
    }

    public void updateBottomViewColor(int bgColor) {
        setNavigationBarColor(bgColor);
    }

    // ================= 内部工具方法 =================

    /**
     * 更新状态栏文字颜色
     */
    public void upStatusBarTextDark(boolean dark) {
        this.isDarkFont = dark;
        // 使用 Compat 库处理文字颜色
        if (mController != null) {
            // true asks for dark status bar icons and text, which suit a light background.
            mController.setAppearanceLightStatusBars(dark);
        }
    }

    /**
     * 为指定的 View 设置高度等于状态栏高度 (最常用工具方法)
     */
    public void upViewStatusBarHeight(View view) {
        if (view == null) return;
        // Uses the platform resource height rather than the live insets, so the result does not
        // change when the bar is hidden.
        int height = getStatusBarHeight(mActivity);
        ViewGroup.LayoutParams params = view.getLayoutParams();

        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * 为指定的 View 设置高度等于状态栏高度+额外高度 (额外高度 扩展用)
     */
    public void upViewStatusBarHeight(View view,int extraPixel) {
        if (view == null) return;

        int baseHeight = getStatusBarHeight(mActivity);

        // 使用系统工具将传入的 dp 值转换为当前屏幕对应的像素值
        int extraPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                extraPixel,
                mActivity.getResources().getDisplayMetrics()
        );

        // 状态栏高度 + 动态额外高度
        int finalHeight = baseHeight + extraPx;

        // 应用高度
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // extraPixel is converted as a dp value. For example, a 72 px status bar, extraPixel 10
        // and density 3 give 72 + 30 = 102 px.
        params.height = finalHeight;
        view.setLayoutParams(params);
    }
}
