/*
 * Base for bottom-sheet dialogs. onCreate sets the sheet theme, onCreateView inflates the
 * subclass's layout, onViewCreated runs the init hooks and optional bottom inset padding, and
 * onStart sizes and configures the sheet. Subclasses override the boolean hooks to change
 * background, expansion and cancel behaviour. Callbacks go either to the host activity, when it
 * implements the interface, or to a listener set explicitly, and getListener never returns null.
 * show and hide wrap the fragment transaction so that a sheet is not added again while one with
 * the same class name is present.
 */
package com.fendenix.yaohs.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * 底部弹窗 Fragment 的基础抽象类。
 * 它继承自 BottomSheetDialogFragment，
 * 封装了底部弹窗的通用逻辑（布局加载、样式、监听等），
 * 为子类提供标准化的开发框架和核心功能的默认实现
 */
public abstract class BaseBottomDialogFragment extends BottomSheetDialogFragment  {
    /** 存储 Fragment 根布局的 View，供 findViewById 使用 */
    private View rootView;
    /** Fragment 宿主 Activity 的上下文引用 */
    public FragmentActivity context;
    /** View 变化（点击事件等）的回调监听器 */
    private OnAppListener.OnViewChangeListener listener;
    /**
     * 重写生命周期方法 onCreateView，用于加载 Fragment 的布局
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 校验布局 ID 是否有效
        if (getLayoutId() == -1) {
            // 如果 getLayoutId() 返回 -1，抛出异常（强制子类必须实现）
            throw new NullPointerException("---------------------------没有找到内容层 LayoutId---------------------------");
        }
        // 加载布局并赋值给 rootView 成员变量
        rootView = inflater.inflate(getLayoutId(), container,false);
        // 返回加载好的 View，供系统展示
        return rootView;
    }
    /**
     * 在根布局中查找控件，根布局未创建时返回 null
     */
    public <T extends View> T findViewById(int id) {
        // Before onCreateView has run, or if it threw, there is no root and null is returned.
        if (rootView != null) {
            return rootView.findViewById(id);
        }
        return null;
    }
    /**
     * 获取监听器，未设置时返回无操作的默认实现
     */
    public OnAppListener.OnViewChangeListener getListener() {
        // When no listener is set, a fresh no-op listener is built on each call, so callers can
        // invoke onCallback without a null check.
        return listener == null ? new ViewChangeForwarder() : listener;
    }
    @Override
    public void onStart() {
        super.onStart();
        // Apply custom styling to the BottomSheet
        Dialog dialog = getDialog();
        // Any dialog other than a BottomSheetDialog is left unstyled.
        if (dialog instanceof BottomSheetDialog) {
            // 基于 Material Design 的底部弹窗，内部包含 BottomSheet 容器
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            // 获取 BottomSheet 的根布局容器
            View bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                final int screenWidth = displayMetrics.widthPixels;
                final float density = displayMetrics.density;
                final int maxWidthDp = 450;
                // 转换为像素
                final int maxWidthPx = (int) (maxWidthDp * density);
                // Caps the sheet at 450dp on wide screens. At density 2.0 the cap is 900 px, so a
                // 1080 px wide screen gets a 900 px sheet while a 720 px screen keeps the default
                // width.
                if (screenWidth > maxWidthPx) {
                    final ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                    layoutParams.width = maxWidthPx;
                    bottomSheet.setLayoutParams(layoutParams);
                }
                // 透明背景：不绘制默认背景，由根布局决定外观
                if (isTransparentBackground()) {
                    bottomSheet.setBackgroundColor(Color.TRANSPARENT);
                }
                // One value drives both dialog cancelling (back key and touch outside) and
                // swipe-to-hide below, so the two never disagree.
                boolean allowCancelable = isAllowCancelable();
                // 同时开启 Dialog 的取消功能，确保体验一致性
                setCancelable(allowCancelable);
                // 获取 BottomSheetBehavior 实例，用于控制 BottomSheet 的展开、收起等行为。
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                // Opening fully expanded and skipping the collapsed state means a swipe down goes
                // straight to hidden instead of stopping at a half height.
                if (isFullyExpanded()) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.setSkipCollapsed(true);
                }
                // 允许用户通过向下滑动来取消弹窗
                behavior.setHideable(allowCancelable);
            }
        }
    }
    /**
     * 判断是否使用透明背景（默认 true）
     *
     * @return 是否使用透明背景
     */
    public boolean isTransparentBackground() {
        return true;
    }
    public boolean isFullyExpanded() {
        return true;
    }
    /**
     * 生命周期方法,当 Fragment 被添加到 Activity 时调用
     * @param context Activity 的上下文
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a FragmentActivity host is kept; for any other context the field stays null.
        if (context instanceof FragmentActivity) {
            this.context = (FragmentActivity) context;
        }
        // A listener set before attachment is replaced here whenever the host activity implements
        // the interface.
        if (context instanceof OnAppListener.OnViewChangeListener) {
            listener = (OnAppListener.OnViewChangeListener) context;
        }
    }
    /**
     * 重写生命周期方法,当 Fragment 被创建时调用
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The style must be set here, before the dialog is created, for the theme to take effect.
        super.onCreate(savedInstanceState);
        // 统一设置弹窗样式：设置主题为 BaseBottomSheetDialogTheme
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The hooks run in a fixed order: initCreate, initView with the inflated root,
        // initListener, then initData. Data loading can therefore rely on views and listeners
        // already being set up.
        super.onViewCreated(view, savedInstanceState);
        // 初始化创建,方法首先会被调用
        initCreate();
        // 初始化控件
        initView(view);
        // 初始化监听
        initListener();
        // 初始化数据
        initData();
        // 获取应该处理 Insets 的视图（由子类指定）
        View targetView = getBottomInsetView();
        // Each time insets are dispatched, the target's bottom padding is replaced by the system
        // bar height while left, top and right padding are kept. The insets are returned
        // unconsumed so other views still receive them.
        if (targetView != null) {
            // 若非 null，则为该视图设置底部间距处理器：底部内边距等于系统栏底部高度
            ViewCompat.setOnApplyWindowInsetsListener(targetView, (insetView, insets) -> {
                int bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
                insetView.setPadding(insetView.getPaddingLeft(), insetView.getPaddingTop(), insetView.getPaddingRight(), bottom);
                return insets;
            });
        }
    }
    /**
     * 设置监听器
     */
    public void setOnViewChangeListener(OnAppListener.OnViewChangeListener listener) {
        // Replaces any listener picked up from the host activity in onAttach.
        this.listener = listener;
    }
    public void initCreate() {
    }
    /**
     * 初始化
     */
    public void initView(View root) {
    }
    /**
     * 初始化监听
     */
    public void initListener() {
    }
    /**
     * 初始化数据
     */
    public void initData() {
    }

    /**
     * 获取需要处理底部 Insets 的视图
     * 子类应重写此方法以指定实际需要处理底部窗口插入（如导航栏高度）的视图，
     * 例如根容器或 ScrollView。
     * @return 目标视图，若为 null 则不处理
     */
    public View getBottomInsetView() {
        return null;
    }
    public boolean isAllowCancelable() {
        return true;
    }
    /**
     * 子类需要实现此方法来返回布局的资源ID
     * @return 布局ID
     */
    public abstract int getLayoutId();
    public void show(Context context) {
        // Contexts that are not a FragmentActivity are ignored silently.
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            // 检查Activity状态，防止在无效状态下Show
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            FragmentManager fm = activity.getSupportFragmentManager();
            // Because the tag is the simple class name, two instances of one subclass share it,
            // and the second is not shown while the first is present.
            String tag = getClass().getSimpleName();
            // 利用 getClass().getSimpleName() 作为 tag，确保了同一类型的弹窗在 FragmentManager 中的唯一性
            if (fm.findFragmentByTag(tag) == null && !isAdded()) {
                // The isAdded check stops this same instance from being added a second time.
                this.show(fm, tag);
            }
        }
    }
    /**
     * Dismisses even after the host has saved its state, where a plain dismiss would throw.
     */
    public void hide() {
        // 允许状态丢失地关闭弹窗
        dismissAllowingStateLoss();
    }
    /**
     * 无操作的默认监听器，防止因接收者为 null 而导致的空指针异常。
     */
    private static class ViewChangeForwarder implements OnAppListener.OnViewChangeListener {
        /**
         * Accepts and ignores every callback.
         */
        @Override
        public void onCallback(int postion, Object... datas) {
        }
    }
}
