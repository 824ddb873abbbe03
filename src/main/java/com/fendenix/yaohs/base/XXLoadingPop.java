/*
 * Global loading popup with the same delayed-show and minimum-display timing as the overlay,
 * driven by a main-looper Handler and the popup's own show and hide. Callers can pair showTag with
 * hideTag so the popup stays until every tag issued has been hidden, while plain show and hide, or
 * hideAll, bypass the tags. initView creates tagList, and the tag methods rely on it.
 */
package com.fendenix.yaohs.base;

import app.util.ListUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.fendenix.yaohs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * [全局加载气泡]
 */
public class XXLoadingPop extends BaseXPopup {

    private long startTime = -1;

    private boolean isPostedShow = false;
    private boolean isPostedHide = false;

    // 标记变量，用于拦截异步操作的竞态问题
    private boolean isDismissed = true;

    /**
     * Bound to the main looper, so the delayed show and hide run on the UI thread whichever thread
     * posts them.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    // 定义延迟显示的任务
    private final Runnable mShowRunnable = () -> doDelayedShow();

    // 定义延迟隐藏的任务
    private final Runnable mHideRunnable = () -> doDelayedHide();

    // 最小展示时间
    private static final int MIN_SHOW_TIME = 500;

    // 延迟展示时间
    private static final int DELAY_SHOW_TIME = 300;

    // 用来管理外部已申请的加载标识,参考 hideAll 和 hideTag ,用户和外部在任何时机关闭了加载弹窗 以此来确保一致性 这里不使用计数的方式
     private List<String> tagList;

    public XXLoadingPop(@NonNull Context context) {
        super(context, 2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loading_view;
    }

    @Override
    public void initView() {
        // 设置 M3 极简遮罩风格
        clearBackground();

        setAutoHide(false);

        // Tags are stored as a list, so duplicates are kept as separate entries.
        tagList = new ArrayList<>();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * 延时时间到后，真正执行的显示动作
     */
    void doDelayedShow() {
        isPostedShow = false;
        // A hide() issued during the delay sets isDismissed, which cancels the real show here.
        if (!isDismissed) {
            this.startTime = System.currentTimeMillis();
            // 调用 Popup 的原生 show
            super.show();
        }
    }

    /**
     * 延时时间到后，真正执行的隐藏动作
     */
    void doDelayedHide() {
        isPostedHide = false;
        startTime = -1;
        // 调用 Popup 的原生 hide
        super.hide();
    }

    @Override
    public void show() {
        this.isDismissed = false; // 恢复状态
        mHandler.removeCallbacks(mHideRunnable);
        isPostedHide = false;
        // Unlike the overlay, nothing is posted while the popup is already showing.
        if (!isPostedShow && !isShowing()) {
            // 延迟控制，如果在延迟时间内被手动关闭，则不渲染
            mHandler.postDelayed(mShowRunnable, DELAY_SHOW_TIME);
            isPostedShow = true;
        }

    }

    /**
     * Calls show() size times, but only the first call posts a Runnable, so the effect equals a
     * single show().
     */
    public void showList(int size) {
        for (int i = 0; i < size; i++) {
            show();
        }
    }


    @Override
    public void hide() {
        this.isDismissed = true;
        mHandler.removeCallbacks(mShowRunnable);
        isPostedShow = false;

        // 如果从来没有真正显示出来（处于 Pending 或 Dismissed 状态）
        // 取消待显示任务后直接 return，不关闭底层
        if (!isShowing()) {
            // Not on screen yet: cancelling the queued show is enough, and startTime is cleared.
            this.startTime = -1;
            return;
        }

        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - startTime;

        // Same minimum-display rule as the overlay: for example, a hide() 150 ms after the popup
        // appeared posts the real hide 350 ms later.
        if (startTime == -1 || elapsedTime >= MIN_SHOW_TIME) {
            super.hide();
            startTime = -1;
        } else {
            if (!isPostedHide) {
                mHandler.postDelayed(mHideRunnable, MIN_SHOW_TIME - elapsedTime);
                isPostedHide = true;
            }
        }
    }

    /**
     * 隐藏指定标识
     * */
    public void hideTag(String lTag) {
        // With no tags held, the call acts as a plain hide().
        if(ListUtils.isEmpty(tagList)){
            hide();
        }else{
            // Removes one matching entry, so a tag added twice needs two hideTag calls before the
            // popup hides.
            tagList.remove(lTag);
            if(ListUtils.isEmpty(tagList)){
                hide();
            }
        }
    }

    public void showTag(String lTag) {
        // Every tagged request also calls show(), so repeated tags keep only one pending show.
        tagList.add(lTag);
        show();
    }

    public void hideAll() {
        // Drops every tag, so the popup hides regardless of outstanding requests.
        tagList.clear();
        hide();
    }

    // 防泄漏
    @Override
    public void onDestroy() {
        // Queued Runnables are removed before destruction so none fires on a destroyed popup.
        mHandler.removeCallbacks(mShowRunnable);
        mHandler.removeCallbacks(mHideRunnable);
        super.onDestroy();
    }
}
