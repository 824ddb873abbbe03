/*
 * Covers a content area with one of three states, an empty/retry view, an optional skeleton and a
 * loading indicator, stacked as children of one FrameLayout. showLoading, showEmpty and hide
 * switch which child is visible, and the two show methods make the container visible. The
 * container hides itself through checkSelfVisibility once no child is visible; the loading view
 * and image skeletons trigger that check through their hidden listeners. The skeleton appears only
 * for the first load after construction or resetLoadState, and the spinner is used after that.
 * Timing values reach every BaseLoadView child through applyLoadConfig.
 */
package com.fendenix.yaohs.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 加载展示 view
 */
public class XXLoadToolView extends FrameLayout {
    private XXLoadingView loadingView;
    private XXEmptyView emptyView;
    private View skeletonView;
    private View.OnClickListener onRetryListener;

    /**
     * Milliseconds handed to BaseLoadView children through applyLoadConfig; the setters re-apply
     * new values to the current children.
     */
    private int minShowTime = 500;
    private int delayShowTime = 300;

    public XXLoadToolView(Context context) {
        super(context);
        init(context);
    }

    public XXLoadToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XXLoadToolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     *  [核心配置] 将当前的 加载参数 应用到指定的 View 上
     */
    private void applyLoadConfig(View view) {
        // Views that are not BaseLoadView, and null, are ignored, so inflated skeleton layouts
        // that are not BaseLoadView get no timing.
        if (view instanceof BaseLoadView) {
            BaseLoadView baseLoadView = (BaseLoadView) view;
            baseLoadView.setMinShowTime(minShowTime);
            baseLoadView.setDelayShowTime(delayShowTime);
        }
    }

    /**
     * 自动隐藏自己
     */
    void checkSelfVisibility() {
        // Called from hide() and from the hidden listeners; it only ever hides the container,
        // never shows it.
        boolean isLoadingShow = loadingView.getVisibility() == View.VISIBLE;

        // 这里的 skeletonView 可能是 Loading 也可能是 Image 或者是 Layout，统一用 View 判断
        boolean isSkeletonShow = skeletonView != null && skeletonView.getVisibility() == View.VISIBLE;

        // 只有当 Loading 和 Skeleton 都隐藏了，且 Empty 也没显示时，才隐藏容器
        if (!isLoadingShow && !isSkeletonShow && emptyView.getVisibility() == View.GONE) {
            setVisibility(GONE);
        }
    }

    /**
     * isSkeletonSet becomes true once a valid skeleton resource is set and is never reset;
     * hasLoadedOnce becomes true in hide() and false in resetLoadState().
     */
    private boolean isSkeletonSet = false;
    private boolean hasLoadedOnce = false;

    private void init(Context context) {
        // 拦截点击事件，防止穿透
        setClickable(true);
        setFocusable(true);

        //  Empty
        emptyView = new XXEmptyView(context);
        // Taps on the empty view go to the retry listener, which is read at click time and so may
        // be set later.
        emptyView.setOnClickListener(v -> {
            if (onRetryListener != null) onRetryListener.onClick(v);
        });
        // 默认添加占位图 但值得注意的是,addView方法会让 skeletonView索引+1
        addView(emptyView, new LayoutParams(-1, -1));

        //  Loading icon类型
        loadingView = new XXLoadingView(context);
        // When the spinner finishes hiding, the container checks whether it can hide too.
        loadingView.setOnHiddenListener(() -> checkSelfVisibility()); // 隐藏时主动检查

        // 应用初始通用配置
        applyLoadConfig(loadingView);

        addView(loadingView, new LayoutParams(-1, -1));

        // 初始化强制隐藏
        emptyView.setVisibility(GONE);
        // Starts hidden; showLoading or showEmpty must make it visible.
        setVisibility(GONE);
    }

    /**
     * 隐藏全部 骨架屏,图标,以及占位图
     * */
    public void hide() {
        // Marks the first load as done, so later showLoading calls use the spinner instead of the
        // skeleton.
        hasLoadedOnce = true;

        // 骨架屏处理
        if (skeletonView instanceof BaseLoadView) {
            ((BaseLoadView) skeletonView).hide();
        } else if (skeletonView != null) {
            skeletonView.setVisibility(View.GONE);
        }

        // LoadingView
        loadingView.hide();
        emptyView.setVisibility(GONE); // 空状态立即隐藏

        // The container may stay visible here until the spinner or skeleton finishes hiding and
        // calls back.
        checkSelfVisibility(); // 检查是否可以隐藏容器
    }

    /*
     * 开启新一轮界面加载 重置加载信息
     * */
    public void resetLoadState() {
        hasLoadedOnce = false;
    }

    /**
     * 设置延迟显示时间
     */
    public void setDelayShowTime(int delayShowTime) {
        this.delayShowTime = delayShowTime;

        // 实时应用到已存在的 View
        applyLoadConfig(loadingView);
        applyLoadConfig(skeletonView);
    }

    // 空状态操作
    public void setEmptyIcon(int iconRes) {
        emptyView.setIcon(iconRes);
    }
    /**
     * 设置最小展示时间
     */
    public void setMinShowTime(int minShowTime) {
        this.minShowTime = minShowTime;

        applyLoadConfig(loadingView);
        applyLoadConfig(skeletonView);
    }

    public void setOnRetryListener(OnClickListener listener) {
        this.onRetryListener = listener;
    }

    /**
     * [静态骨架屏] 传入一张图片资源
     */
    public void setSkeletonImage(int imageRes) {
        setSkeletonLayout(imageRes);
    }

    /**
     * [自定义骨架屏] 传入一个布局资源
     * 适用场景：首页列表骨架、个人中心骨架等复杂结构
     */
    public void setSkeletonLayout(int layoutId) {
        // 无效资源直接忽略
        if (layoutId <= 0) {
            return;
        }
        isSkeletonSet = true;

        if (skeletonView != null) {
            // Any previous skeleton is removed first, so there is at most one skeleton child.
            removeView(skeletonView);
        }

        // 值得注意的是 这块 skeletonView 在任何情况下区分,都是 索引 1 ,参考 init 方法内部

        // 利用 getResourceTypeName(resId) 区分资源类型：布局文件直接 inflate，其余按图片处理
        String typeName = getContext().getResources().getResourceTypeName(layoutId);
        // Any resource whose type is not "layout", such as a drawable, is shown as a
        // center-cropped image.
        if ("layout".equals(typeName)) {
            // 是布局文件
            skeletonView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        } else {
            // 是图片
            XXSkeletonView imageView = new XXSkeletonView(getContext());
            imageView.setImageResource(layoutId);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // 骨架屏隐藏时检查 VISIBLE 逻辑
            imageView.setOnHiddenListener(() -> checkSelfVisibility());
            skeletonView = imageView;
        }

        //应用配置
        applyLoadConfig(skeletonView);

        // 默认隐藏骨架
        skeletonView.setVisibility(View.GONE);

        // 添加到索引 1 (Empty 在 0，Loading 移到 2)
        addView(skeletonView, 1, new LayoutParams(-1, -1));
    }

    /**
     * 显示 Icon + 文字的缺省页
     */
    public void showEmpty(String msg) {
        // 让父布局显示 (空状态需要显示背景或图标)
        setVisibility(VISIBLE);
        if (skeletonView instanceof BaseLoadView) {
            ((BaseLoadView) skeletonView).hide();
        } else if (skeletonView != null) {
            skeletonView.setVisibility(View.GONE);
        }
        // The spinner is hidden directly, without going through its own hide timing.
        loadingView.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
        emptyView.setMsg(msg);
    }

    public void showEmpty() {
        showEmpty(null);
    }

    /**
     * 显示加载中，外部主动调用
     * 逻辑：根据是否是第一次,是否设置过骨架屏 切换骨架屏或加载图标
     */
    public void showLoading() {
        // 让父布局显示 (否则 Loading 显示不出来)
        setVisibility(VISIBLE);
        // 因为要显示加载 所以这里把缺省也隐藏起来
        emptyView.setVisibility(GONE);
        // Skeleton path: a skeleton was set and no hide() has happened since construction or
        // resetLoadState.
        if (isSkeletonSet && !hasLoadedOnce) {
            loadingView.setVisibility(GONE);

            if (skeletonView instanceof BaseLoadView) {
                ((BaseLoadView) skeletonView).show();
            } else if (skeletonView != null) {
                skeletonView.setVisibility(View.VISIBLE);
            }
        } else {
            // Spinner path: any skeleton is hidden first so only the spinner shows.
            if (skeletonView != null) skeletonView.setVisibility(View.GONE);
            loadingView.show();
        }
    }
}
