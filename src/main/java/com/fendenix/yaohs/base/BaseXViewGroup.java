package com.fendenix.yaohs.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;

import com.fendenix.yaohs.base.event.MsgEvent;
import com.fendenix.yaohs.base.event.MyEvent;
import com.fendenix.yaohs.base.listener.OnAppListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基类 组合视图: builds its content (by default getLayoutId() inflated into itself), then runs
 * iniCreate, iniView, initListener and iniData in that order, from the constructor. While attached
 * to a window it receives MyEvent events when isRegisterEventBus() is true.
 */
public abstract class BaseXViewGroup extends FrameLayout implements View.OnClickListener {

    public OnAppListener.OnViewChangeListener onViewChangeListener;

    public BaseXViewGroup(Context context) {
        super(context);
        // Runs from the constructor, before any subclass field initializer. Fields set in the
        // hooks can be overwritten by those initializers afterwards.
        initBase(context);
    }

    public BaseXViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBase(context);
    }

    public BaseXViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBase(context);
    }

    public BaseXViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initBase(context);
    }

    private void initBase(Context context) {
        // The layout must exist before iniCreate and iniView look up its views.
        buildContentView();
        iniCreate(context);
        iniView();
        initListener();
        iniData();
    }

    public abstract int getLayoutId();

    /** 内容层: getLayoutId() inflated into this view; -1 means no layout. */
    public View buildContentView() {
        if (getLayoutId() != -1) {
            // With this as the root, inflate attaches the layout and returns this view, not the
            // inflated child.
            return View.inflate(getContext(), getLayoutId(), this);
        }
        return null;
    }

    /** 创建 (after the layout is inflated, before iniView) */
    public void iniCreate(Context context) {
    }

    /** 此处初始化view */
    public void iniView() {
    }

    /** 此处初始化监听 */
    public void initListener() {
    }

    /** 此处初始化数据 */
    public void iniData() {
    }

    /**
     * 获取切换界面接口: never null; without a listener set, the context when it is one (as in
     * BaseXPopup: GoodsListActivity hears its sort bar so), else a no-op one.
     */
    public OnAppListener.OnViewChangeListener getListener() {
        // A set listener always wins over the context.
        if (onViewChangeListener == null && getContext() instanceof OnAppListener.OnViewChangeListener) {
            return (OnAppListener.OnViewChangeListener) getContext();
        }
        if (onViewChangeListener == null) {
            // A new no-op on each call and never stored, so a listener set later still takes
            // effect.
            return new OnAppListener.OnViewChangeListener() {
                @Override
                public void onCallback(int code, Object... obj) {
                }
            };
        }
        return onViewChangeListener;
    }

    /** 设置 跳转界面接口 */
    public void setOnViewChangeListener(OnAppListener.OnViewChangeListener onViewChangeListener) {
        this.onViewChangeListener = onViewChangeListener;
    }

    /** 点击事件 of the views passed to setOnClick */
    @Override
    public void onClick(View v) {
    }

    public void setOnClick(@IdRes int... ids) {
        for (int id : ids) {
            // Every id must exist inside this view, or findViewById gives null and this throws.
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnClick(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    /**
     * Must return the same value at attach and at detach, or a registration is left behind.
     */
    public boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MsgEvent event) {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration waits for attach, and a view the default bus already holds is not
        // registered again.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            MyEvent.register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isRegisterEventBus()) {
            MyEvent.unregister(this);
        }
    }
}
