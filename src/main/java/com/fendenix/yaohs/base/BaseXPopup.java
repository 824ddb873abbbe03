/*
 * Base popup that loads a shared frame layout and, in onViewCreated, inflates the subclass layout
 * from getLayoutId() into it. The type passed to a constructor picks the frame's layout params,
 * the gravity and the show and dismiss slide; a type of 0, as left by constructors without one,
 * gets none of these. Bottom popups also attach an immersion bar that uses a placeholder view for
 * the navigation bar. After setup it calls initCreate, initView, initListener and initData in
 * order. It also offers helpers to size views against the screen with fixed dp caps, to adapt to
 * the keyboard and to forward callbacks to the host.
 */
package com.fendenix.yaohs.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.core.view.ViewCompat;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.tools.DensityUtils;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

/**
 * 基类 模仿 baseP弹窗
 */
@SuppressWarnings("all")
public abstract class BaseXPopup extends BasePopupWindow {
    /**
     * Holds the constructor context cast to Activity, so every constructor requires an Activity
     * and throws ClassCastException for any other Context.
     */
    public Activity context;
    /**
     * Values for type. Anything else, including the default 0, leaves placement, gravity and
     * animation unset.
     */
    public static final int BASE_POP_BUTTOM = 1;
    public static final int BASE_POP_CENTER = 2;
    public static final int BASE_POP_TOP = 3;
    public static final int BASE_POP_RIGHT = 4;

    /**
     * Caps applied by setWidthSize and setHeightSize after the ratio is taken.
     */
    private static final float MAX_POP_WIDTH_DP = 420; // 弹窗最大宽度（dp）
    private static final float MAX_POP_HEIGHT_DP = 640; // 弹窗最大高度（dp）

    private int type;

    /**
     * 定义顶层布局
     */
    private FrameLayout simple_xlayout;
    /**
     * 空白占位
     */
    private View simple_placeholder;
    /**
     * 自动消失
     */
    private boolean isDimss = true;

    /**
     * 状态栏对象
     */
    protected XXImmersionBar mImmersionBar;

    /**
     * Uses type 0 and never calls iniCreateData.
     */
    public BaseXPopup(Context context) {
        super(context);
        this.context = (Activity) context;
        // A host that implements the listener becomes the default receiver;
        // setOnViewChangeListener can replace it.
        if (context instanceof OnAppListener.OnViewChangeListener) {
            onViewChangeListener = (OnAppListener.OnViewChangeListener) context;
        }
        setContentView(R.layout.simple_xpop);
    }

    /**
     * 是否显示顶部动画(继承的类想用建议重载此方法)
     */
    public boolean isShowTopAnima() {
        return false;
    }

    public void clearBackground() //设置整个全屏 底部的背景颜色
    {
        setBlurBackgroundEnable(false);
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * 点击消失   隐藏键盘 再 基类消失
     */
    @Override
    public void dismiss() {
        // Hides the soft keyboard and drops focus from the focused child first, so the keyboard
        // does not stay up after the popup closes.
        View focus = getContentView().findFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) focus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
            focus.clearFocus();
        }
        super.dismiss();

    }

    public BaseXPopup(Context context, boolean isAlignAnchor, int type, Object... object) {
        super(context);
        this.context = (Activity) context;
        // iniCreateData runs inside this constructor, before setContentView and before any
        // subclass field initializers. Values it stores in subclass fields that have initializers
        // are therefore overwritten when the constructor returns.
        iniCreateData(object);
        if (context instanceof OnAppListener.OnViewChangeListener) {
            onViewChangeListener = (OnAppListener.OnViewChangeListener) context;
        }
        if (isAlignAnchor) {
            // Only this constructor can switch to anchor-side gravity mode.
            setPopupGravityMode(GravityMode.ALIGN_TO_ANCHOR_SIDE);//相对切换 位置
        }
        // type is set before setContentView, so it is in place whenever onViewCreated reads it.
        this.type = type;
        setContentView(R.layout.simple_xpop);
    }

    public BaseXPopup(Context context, Object... object) {
        super(context);
        this.context = (Activity) context;
        iniCreateData(object);
        if (context instanceof OnAppListener.OnViewChangeListener) {
            onViewChangeListener = (OnAppListener.OnViewChangeListener) context;
        }
        setContentView(R.layout.simple_xpop);
    }

    public BaseXPopup(Context context, int type, Object... object) {
        super(context);
        this.context = (Activity) context;
        iniCreateData(object);
        if (context instanceof OnAppListener.OnViewChangeListener) {
            onViewChangeListener = (OnAppListener.OnViewChangeListener) context;
        }
        this.type = type;
        setContentView(R.layout.simple_xpop);
    }

    public BaseXPopup(Context context, int type) {
        super(context);
        this.context = (Activity) context;
        if (context instanceof OnAppListener.OnViewChangeListener) {
            onViewChangeListener = (OnAppListener.OnViewChangeListener) context;
        }
        this.type = type;
        setContentView(R.layout.simple_xpop);
    }


    private OnAppListener.OnViewChangeListener onViewChangeListener;//适配器通信

    /**
     * 获取切换界面接口
     */
    public OnAppListener.OnViewChangeListener getListener() {
        if (onViewChangeListener == null) {
            // Returns a fresh no-op listener when none is set, so callers can invoke onCallback
            // without a null check.
            return new OnAppListener.OnViewChangeListener() {
                @Override
                public void onCallback(int position, Object... object) {
                }
            };
        }
        return this.onViewChangeListener;
    }

    /**
     * 设置 跳转界面接口
     */
    public void setOnViewChangeListener(OnAppListener.OnViewChangeListener onViewChangeListener) {
        this.onViewChangeListener = onViewChangeListener;
    }

    /**
     * 创建
     */
    public void iniCreateData(Object... object) {

    }


    public abstract int getLayoutId();


    /**
     * 点击空白位置 是否自动隐藏
     *
     * @param is
     */
    public void setAutoHide(boolean is) {
        isDimss = is;
        setOutSideDismiss(is);
    }



    /**
     * 监听虚拟按键回调
     *
     * @return
     */
    @Override
    public boolean onBackPressed() {
        // With auto-dismiss off, the press is passed to the host activity's onBackPressed and
        // false is returned instead of the library's default handling.
        if (isDimss ? true : false) //是否自动消失
        {
            return super.onBackPressed();
        } else {
            getContext().onBackPressed();
            return false;
        }
    }

    /**
     * 设置宽度
     *
     * @param getAnchorView 要设置宽度的视图
     * @param view          宽度参照的视图
     */
    public void setContextBfbWidth(View getAnchorView, View view) {
        try {
            ViewGroup.LayoutParams lp0 = getAnchorView.getLayoutParams();
            // Copies the reference view's current width, which is 0 if it has not been laid out
            // yet. Any failure, such as missing layout params, is logged and the width is left
            // unchanged.
            lp0.width = view.getWidth();//宽度和参照 View 一致

            getAnchorView.setLayoutParams(lp0);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * 设置键盘适配，对齐指定视图
     *
     * @param is
     */
    public void setKeyBoard(View is) {
        setKeyboardAdaptive(true);
        setKeyboardAdaptionMode(is, 589824);
    }

    /**
     * 设置自动键盘   配合 android:windowSoftInputMode="adjustresize" 使用
     */
    public void setKeyBoard() {
        setKeyboardAdaptive(true);
        setKeyboardAdaptionMode(655360);
    }

    @Override
    public Animation onCreateShowAnimation() {
        // The top slide takes precedence over type. Center, top and type 0 return null here, so
        // this class builds no animation for them.
        if (isShowTopAnima()) {//上下
            AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
            builder.withTranslation(TranslationConfig.FROM_TOP);
            return builder.toShow();
        }
        if (type == BASE_POP_BUTTOM) {
            AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
            TranslationConfig slideAnimation = new TranslationConfig();
            slideAnimation.from(Direction.BOTTOM);
            slideAnimation.to(Direction.IDLE);
            builder.withTranslation(slideAnimation);
            return builder.toShow();
        }
        if (type == BASE_POP_RIGHT) {
            AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
            TranslationConfig slideAnimation = new TranslationConfig();
            slideAnimation.from(Direction.RIGHT);
            slideAnimation.to(Direction.IDLE);
            builder.withTranslation(slideAnimation);
            return builder.toShow();
        }
        return null;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Mirrors onCreateShowAnimation: each slide returns to the edge it came from.
        if (isShowTopAnima()) {
            AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();//动画暂时调用比较简洁的
            builder.withTranslation(TranslationConfig.TO_TOP);
            return builder.toDismiss();
        }
        if (type == BASE_POP_BUTTOM) {
            AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
            TranslationConfig slideAnimation = new TranslationConfig();
            slideAnimation.from(Direction.IDLE);
            slideAnimation.to(Direction.BOTTOM);
            builder.withTranslation(slideAnimation);
            return builder.toDismiss();
        }
        if (type == BASE_POP_RIGHT) {
            AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
            TranslationConfig slideAnimation = new TranslationConfig();
            slideAnimation.from(Direction.IDLE);
            slideAnimation.to(Direction.RIGHT);
            builder.withTranslation(slideAnimation);
            return builder.toDismiss();
        }

        return null;
    }

    /**
     * @param view
     */
    @Override
    public void onViewCreated(View view) {
        simple_xlayout = (FrameLayout) findViewById(R.id.simple_xlayout);
        simple_placeholder = (View) findViewById(R.id.simple_placeholder);
        // Bottom, center and top frames fill the width and wrap their height; the right frame
        // wraps its width and fills the height; type 0 keeps the params from the layout file.
        if (type == BASE_POP_BUTTOM) {
            simple_xlayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        } else if (type == BASE_POP_CENTER) {
            simple_xlayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        } else if (type == BASE_POP_TOP) {
            simple_xlayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        } else if (type == BASE_POP_RIGHT) {
            simple_xlayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }

        if (getLayoutId() != -1) {
            // Inflates the subclass layout straight into simple_xlayout as its parent; -1 means no
            // layout and stops setup with an exception.
            View.inflate(getContext(), getLayoutId(), simple_xlayout);
        } else {
            throw new NullPointerException("---------------------------没有找到内容层---------------------------");
        }

        if (type == BASE_POP_BUTTOM) {
            setPopupGravity(Gravity.BOTTOM);
        }
        if (type == BASE_POP_CENTER) {
            setPopupGravity(Gravity.CENTER);
        }
        if (type == BASE_POP_TOP) {
            setPopupGravity(Gravity.TOP);
        }
        if (type == BASE_POP_RIGHT) {
            setPopupGravity(Gravity.RIGHT);
        }
        //判断是否为底层
        if (null != context && type == BASE_POP_BUTTOM) {
            mImmersionBar = XXImmersionBar.with(context);
            mImmersionBar.setBarViews(null, simple_placeholder);
            mImmersionBar.init();
        }

        Activity window = context;
        if (window != null && window.getWindow() != null) {
            View decorView = context.getWindow().getDecorView();
            // 触发 WindowInsets 的传递，android:fitsSystemWindows 才会生效
            ViewCompat.requestApplyInsets(decorView);
        }

        // The init hooks run after the content is inflated and placed, so their lookups can reach
        // the subclass views.
        setOverlayMask(true);//设置全黑
        initCreate();
        initView();
        initListener();
        initData();
    }

    //创造才之前
    public void initCreate() {

    }

    /**
     * 此处初始化监听
     */
    public void initListener() {

    }

    /**
     * 此处初始化view
     */
    public void initView() {

    }

    /**
     * 此处初始化缓冲数据
     */
    public void initData() {
    }

    //隐藏整个界面
    public void hide() {
        dismiss();
    }

    //显示整个界面
    public void show() {
        showPopupWindow();
    }

    //显示整个界面
    public void show(View view) {
        showPopupWindow(view);
    }

    public void setHide(@IdRes int ids) {
        // Any view with this id closes the popup when clicked; call this only after onViewCreated
        // has inflated the content.
        findViewById(ids).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * 设置底部控制栏颜色
     *
     * @param color
     */
    public void setNavBarColor(@ColorInt int color) {
        // Null until onViewCreated of a bottom popup has run.
        if (null != mImmersionBar) {
            mImmersionBar.setNavigationBarColor(color);
        }
    }


    /**
     * @param ratio 0.0 - 1.0（占比百分比）
     */
    public void setHeightSize (View getAnchorView,double ratio) {
        // Returns without change when the view or its layout params are missing, since there is
        // nothing to size.
        if (getAnchorView == null || getAnchorView.getLayoutParams() == null) {
            return;
        }

        //获取屏幕高度
        WindowManager windowManager = (WindowManager)MyApp.instance.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int screenHeight = display.getHeight();


        // Truncating cast. For example, a 2400 px tall screen at ratio 0.9 gives 2160, which is
        // then lowered to the 640 dp cap in pixels if that is smaller.
        int targetHeight = (int) ((double) screenHeight * ratio);

        int maxHeightPx = DensityUtils.dp2px(MyApp.instance, MAX_POP_HEIGHT_DP);
        if (targetHeight > maxHeightPx) {
            targetHeight = maxHeightPx;
        }

        // 应用高度
        ViewGroup.LayoutParams params = getAnchorView.getLayoutParams();
        params.height = targetHeight;
        getAnchorView.setLayoutParams(params);
    }

    /**
     * 按比例设置 View 的宽度，并强制不超过最大宽度限制
     *
     * @param ratio 0.0 - 1.0（占比百分比）
     */
    public void setWidthSize (View getAnchorView,double ratio) {
        if (getAnchorView == null || getAnchorView.getLayoutParams() == null) {
            return;
        }

        //获取屏幕宽度
        WindowManager windowManager = (WindowManager)MyApp.instance.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();


        // For example, a 1080 px wide screen at ratio 0.8 gives 864. Ratios above 1.0 are not
        // rejected; only the 420 dp cap limits them.
        int targetWidth = (int) ((double) screenWidth * ratio);


        int maxWidthPx = DensityUtils.dp2px(MyApp.instance, MAX_POP_WIDTH_DP);
        if (targetWidth > maxWidthPx) {
            targetWidth = maxWidthPx;
        }

        // 应用宽度
        ViewGroup.LayoutParams params = getAnchorView.getLayoutParams();
        params.width = targetWidth;
        getAnchorView.setLayoutParams(params);
    }

}
