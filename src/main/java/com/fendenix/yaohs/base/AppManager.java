/*
 * Tracks the app's activities through one lifecycle-callback object that init registers on the
 * Application. Each created activity is appended to a shared static copy-on-write list and removed
 * when it is destroyed, the most recently resumed activity is held weakly, and a started/stopped
 * counter records whether any activity is visible. The query and finish methods read only that
 * static state, so they see only activities created after init ran. The deprecated methods either
 * just log or forward to finishAllButKeep and getCurrentActivity.
 */
package com.fendenix.yaohs.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 全局应用程序配置类：用于管理应用程序Activity堆栈
 *
 */

public class AppManager {

    /**
     * Activity 生命周期工具类，负责监听所有页面（Activity）的创建、销毁、前后台切换
     * 实现了 Application.ActivityLifecycleCallbacks 接口：允许你在 Activity 生命周期关键节点中插入逻辑
     */
    private final Application.ActivityLifecycleCallbacks mCallbacks = new Application.ActivityLifecycleCallbacks() {
        /** 创建 Activity 时：将当前Activity加入管理列表（统一存储所有页面） */
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // Activities join the list in creation order; because the list is copy-on-write, every
            // add copies the backing array, and loops elsewhere keep iterating their own snapshot.
            getActivityStack().add(activity);
        }
        /** 销毁 Activity 时：将当前Activity移除管理列表（统一移除所有页面） */
        @Override
        public void onActivityDestroyed(Activity activity) {
            // If finishAllActivity has already cleared the list, this finds nothing and changes
            // nothing.
            getActivityStack().remove(activity);
        }
        /** 页面回到最前面且可交互时：记录当前活跃页面（弱引用防止内存泄漏） */
        @Override
        public void onActivityResumed(Activity activity) {
            // Each resume overwrites the reference, so it names the most recently resumed
            // activity. Nothing clears it on pause or destroy; it reads as null only once that
            // activity has been garbage collected.
            setCurrentActivityWeakRef(new WeakReference<>(activity));
        }
        @Override
        public void onActivityPaused(Activity activity) {
        }
        /** 保存 Activity 状态时：无需处理 */
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }
        /** Activity 开始显示时计数 + 1 */
        @Override
        public void onActivityStarted(Activity activity) {
            // Start and stop calls pair up for each visible activity. Going from A to B normally
            // starts B before A stops, so the count goes 1, 2, 1 and never reaches 0 while
            // switching; leaving the app then stops B and the count becomes 0.
            setActivityCounter(getActivityCounter() + 1);
        }
        /** Activity 完全不可见时计数 - 1 */
        @Override
        public void onActivityStopped(Activity activity) {
            // A count of 0 is what isAppRunningBackground reports as being in the background.
            setActivityCounter(getActivityCounter() - 1);
        }
    };
    private static final String TAG = "AppManager";
    /** 存储所有Activity的栈 */
    private final static CopyOnWriteArrayList<Activity> ACTIVITY_STACK = new CopyOnWriteArrayList<>();
    /** 记录当前正在前台显示的页面（使用弱引用避免内存泄漏，不管理Activity自身）*/
    private static WeakReference<Activity> sCurrentActivityWeakRef;
    /** 应用实例 */
    private static final AppManager INSTANCE = new AppManager();
    /** 记录Activity被启动的数量 */
    private static int activityCounter = 0;

    /**
     * Private, so the eagerly created INSTANCE is the only instance.
     */
    private AppManager() {
    }
    public static int getActivityCounter() {
        return activityCounter;
    }
    public static void setActivityCounter(int activityCounter) {
        AppManager.activityCounter = activityCounter;
    }
    /**
     * Takes a raw WeakReference; the resume callback passes one wrapped around the resumed
     * activity.
     */
    public static void setCurrentActivityWeakRef(WeakReference sCurrentActivityWeakRef) {
        AppManager.sCurrentActivityWeakRef = sCurrentActivityWeakRef;
    }
    /**
     * Returns the live shared list rather than a copy, so a caller that modifies it changes what
     * every method here sees.
     */
    public static CopyOnWriteArrayList getActivityStack() {
        return ACTIVITY_STACK;
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }
    /**
     * 保留的方法，已废弃，仅输出日志，由系统自动管理。
     */
    @Deprecated
    public void addActivity(Activity activity) {
        Log.d(TAG, "addActivity: 方法被调用，但已被废弃，由系统自动管理。");
    }

    /**
     * 判断ACTIVITY_STACK集合中是否包含指定类且未在结束中的Activity。
     * @param clazz 指定类的Class对象
     * @return 如果包含则返回true，否则返回false。
     */
    public boolean contains(Class<?> clazz) {
        // Only the exact runtime class matches: a subclass of clazz does not count, and instances
        // that are already finishing are skipped.
        if (clazz == null) {
            return false;
        }
        for (Activity activity : ACTIVITY_STACK) {
            if (activity != null
                    && activity.getClass().equals(clazz)
                    && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 保留的方法，等同于 getCurrentActivity()。
     */
    @Deprecated
    public Activity currentActivity() {
        return getCurrentActivity();
    }
    /**
     * 保留的方法，不应调用，由系统自动管理。
     */
    @Deprecated
    public void delActivity(Activity activity) {
        Log.d(TAG, "delActivity: 方法被调用，但已被废弃，由系统自动管理。");
    }
    /**
     * 根据指定的类对象参数，从ACTIVITY_STACK集合中找到该类的所有Activity并结束。
     * @param clazz 要结束的Activity的类对象
     */
    public void finishActivity(Class<?> clazz) {
        if (clazz == null) {
            return;
        }
        // Finishes every instance of exactly this class, including ones already finishing. The
        // list is not changed here; entries drop out later when onActivityDestroyed runs.
        for (Activity activity : ACTIVITY_STACK) {
            if (activity != null && activity.getClass().equals(clazz)) {
                activity.finish();
            }
        }
    }

    /**
     * 保留的兼容方法，不应调用，由系统自动管理。
     * 结束所有Activity，但指定的类除外。
     */
    @Deprecated
    public void finishAll(Class<?> clazz) {
        if (clazz == null) {
            // A null class is rejected before forwarding, because finishAllButKeep would otherwise
            // finish everything.
            return;
        }
        Log.d(TAG, "finishAllActivity(act): 兼容方法被调用，代理到新的 finishAllButKeep 方法。");
        finishAllButKeep(clazz);
    }

    /**
     * 保留的兼容方法，不应调用，由系统自动管理。
     * 结束所有Activity，但指定的类除外。
     */
    @Deprecated
    public void finishAllActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Log.d(TAG, "finishAllActivity(act): 兼容方法被调用，代理到新的 finishAllButKeep 方法。");
        // Keeps every activity of the same class as the argument, not only this instance.
        finishAllButKeep(activity.getClass());
    }

    /**
     * 结束ACTIVITY_STACK集合中的所有Activity，但保留指定的类对象。
     * @param clazz 指定要保留的类的Class对象
     */
    public void finishAllButKeep(Class<?> clazz) {
        // With a null clazz no activity matches, so all of them are finished. Unlike
        // finishAllActivity, this does not skip activities already finishing and leaves the list
        // for the destroy callbacks to trim.
        for (Activity activity : ACTIVITY_STACK) {
            if (activity != null && !activity.getClass().equals(clazz)) {
                activity.finish();
            }
        }
    }

    /**
     * 获取当前处于前台且可交互的Activity实例。
     */
    public Activity getCurrentActivity() {
        // 如果引用不为空，则获取页面实例。由于是弱引用，如果内存不足，页面可能会被系统回收。
        WeakReference<Activity> currentActivityRef = sCurrentActivityWeakRef;
        // Returns null before the first resume and after the referenced activity has been
        // collected.
        if (currentActivityRef != null) {
            return currentActivityRef.get();
        }
        return null;
    }
    /**
     * 初始化方法，注册Activity生命周期回调。
     * @param application 应用的上下文实例
     */
    public void init(Application application) {
        // Only activities created after this registration are tracked, so this must run before the
        // first activity is created.
        application.registerActivityLifecycleCallbacks(mCallbacks);
    }

    /**
     * 判断应用程序是否位于后台。
     */
    public boolean isAppRunningBackground() {
        // Also true before any activity has started, since the counter begins at 0.
        return activityCounter == 0;
    }
    /**
     * 退出应用程序：结束所有Activity。
     */
    public void AppExit() {
        try {
            // Any exception thrown while finishing is logged instead of reaching the caller.
            finishAllActivity();
        } catch (Exception e) {
            Log.e(TAG, "AppExit error", e);
        }
    }
    /**
     * 等同于 finishAllActivity()。
     * 结束所有Activity。
     */
    public void finishAll() {
        finishAllActivity();
    }
    /**
     * 结束所有Activity，并清空 Activity 栈。
     */
    public void finishAllActivity() {
        // Iterates a snapshot, so removals made by destroy callbacks during the loop do not
        // disturb it. Activities already finishing are not finished a second time.
        for (Activity activity : ACTIVITY_STACK) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing at once empties the list before the destroy callbacks arrive, so the finish
        // methods and getActivityStack see no activities even while pages are still closing.
        ACTIVITY_STACK.clear();
    }
}
