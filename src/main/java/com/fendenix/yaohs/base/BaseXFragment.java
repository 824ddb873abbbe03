/*
 * Base fragment that inflates one root view per instance and puts the subclass layout and a
 * loading overlay into a content frame. It keeps that root across view re-creation by detaching it
 * from its old parent. Lifecycle and visibility callbacks each post a check that compares
 * isFragmentAtForefront() with the last seen state; each move from background to foreground calls
 * initEvery and, when enabled, refreshes the host's status bar. EventBus registration follows
 * isRegisterEventBus(): it registers in the first onCreateView and unregisters in onDestroy. View
 * lookups and click wiring go through the cached root and skip missing views.
 */
package com.fendenix.yaohs.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.event.MsgEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("all")
public abstract class BaseXFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Inflated once and reused until onDestroy clears it. It is null outside that span, which
     * makes findViewById return null.
     */
    protected View mRoot;


    /**
     * 内容(结合乐 loading)
     **/
    private FrameLayout simple_frag_lyout;

    /**
     * Last state seen by updateVisibilityState. It starts false, so the first foreground check
     * counts as a switch.
     */
    private boolean lastVisibleState = false;

    /**
     * 统一可见性变化检测中心
     */
    private void dispatchVisibilityChange() {
        if (mRoot == null) return;
        // Posting defers the check to a later main-thread message, so it reads lifecycle and hint
        // state after the current callback has returned. Several callbacks in a row each post
        // their own check.
        mRoot.post(() -> updateVisibilityState());
    }

    /**
     * 根据 isFragmentAtForefront() 的结果更新可见状态，
     * 从后台切换到前台时回调 neiEvery()
     */
    void updateVisibilityState() {
        final boolean isCurrentlyInForeground = isFragmentAtForefront();

        //  从"后台"切换到"前台"：触发 neiEvery
        if (isCurrentlyInForeground && !lastVisibleState) {
            lastVisibleState = true;
            neiEvery();
        }
        //  从"前台"切换到"后台"：更新状态
        else if (!isCurrentlyInForeground && lastVisibleState) {
            lastVisibleState = false;
        }
    }

    private void neiEvery() {
        // Status bar refresh is off by default, because isCanRefreshStatusBar() returns false.
        if (isCanRefreshStatusBar())
            refreshStatusBar();

        initEvery();

    }


    public View buildContentView() {
        if (getLayoutId() != -1) {
            // setView uses simple_frag_lyout for layout params, so this must run after
            // onCreateView has assigned that field.
            return setView(getLayoutId());
        }
        throw new NullPointerException("BaseXFragment: getLayoutId() 必须返回有效的资源 ID");
    }


    /**
     * 根据 Class 查找子 Fragment
     *
     */
    public <T extends Fragment> T findChildFragment(Class<T> clazz) {
        if (getChildFragmentManager() == null) {
            return null;
        }

        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments == null) return null;

        for (Fragment frag : fragments) {
            // Returns the first child that is an instance of clazz, subclasses included, in the
            // order the manager lists them.
            if (clazz.isInstance(frag)) {
                return (T) frag;
            }
        }
        return null;
    }

    /**
     *  从 mRoot 中查找指定 ID 的 View（类型安全）
     * */
    public <T extends View> T findViewById(int id) {
        if (mRoot == null) return null;
        // The result is cast to whatever T the caller expects, so a wrong type fails with
        // ClassCastException at the call site.
        return mRoot.findViewById(id);
    }


    /**
     * 从宿主 Activity 获取沉浸式状态栏配置对象
     *
     */
    public XXImmersionBar getImmersionBar() {
        Activity activity = getActivity();
        if (activity instanceof BaseRootActivity) {
            //返回 mImmersionBar 供后续子 Fragment 调整 UI
            return ((BaseRootActivity) activity).mImmersionBar;
        }
        // Null when the host is not a BaseRootActivity; the callers here check for null before
        // use.
        return null;
    }

    /**
     *  获取当前 Fragment 的根视图
     * */
    public View getRootView() {
        return mRoot;
    }


    /**
     * 是否为前台(显示)
     * @return
     */
    public boolean isFragmentAtForefront() {
        //检查1: Fragment 生命周期状态
        if (!isAdded() || isHidden() || !isResumed()) {
            return false;
        }

        //检查2: 内部可见性提示
        if (!getUserVisibleHint()) {
            return false;
        }

        //检查3: 所有父 Fragment 必须是前台
        Fragment parentFragment = getParentFragment();
        // Walks up every ancestor, each of which must be shown and have the visible hint. The
        // ancestors' resumed state is not checked.
        while (parentFragment != null) {
            if (parentFragment.isHidden() || !parentFragment.getUserVisibleHint()) {
                return false;
            }
            parentFragment = parentFragment.getParentFragment();
        }

        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRoot == null) {
            // If the frame id is missing from this layout, no content or loading view is added,
            // but the init hooks still run.
            mRoot = inflater.inflate(R.layout.simple_base_xx_fragment, container, false);
            simple_frag_lyout = findViewById(R.id.simple_frag_lyout);


            View contentView = buildContentView();
            if (simple_frag_lyout != null) {

                if(contentView!=null) {
                    simple_frag_lyout.addView(contentView);
                }

                // Added after the content and filling the frame, so the loading view sits on top
                // of the content layer.
                simple_frag_lyout.addView(buildLoadToolView(), new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                ));
            }

            if (isRegisterEventBus()) {
                EventBus.getDefault().register(this); //注册
            }

            // Runs only on first inflation, so the init hooks are not repeated when the view is
            // re-created from the cached root.
            initCreate(mRoot);
            initView();
            initListener();
            initData();
        } else {
            // A cached root may still be attached to the container from a previous view. It must
            // be removed before being returned, or adding it again would throw.
            ViewParent parent = mRoot.getParent();// 如果不为空，移除自身
            if (parent != null) {
                ViewGroup parentGroup = (ViewGroup) parent;
                parentGroup.removeView(mRoot);
            }
        }
        return mRoot;
    }

    @Override
    public abstract int getLayoutId();

    /**
     * 创建之前的方法
     *
     * @param view
     */
    public void initCreate(View view) {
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
     * 初始回调每次切换界面时才会执行的代码
     */
    public void initEvery() {

    }

    /**
     * 此处初始化缓冲数据
     */
    public void initData() {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();


        // isRegisterEventBus() must return the same value here as in onCreateView, otherwise
        // unregistering does not match registering.
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this); //注销
        }

        // Clearing the cached root makes a later onCreateView inflate and initialize afresh.
        this.mRoot = null;
        this.simple_frag_lyout = null;

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //视图创建成功后，触发一次可见性检查
        //后续 setUserVisibleHint(true) 会触发完整检查
        dispatchVisibilityChange();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisibilityChange();
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisibilityChange();
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisibilityChange();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisibilityChange();
    }


    public int setBottomViewColor() {
        return Color.WHITE;
    }

    //刷新状态栏
    public void refreshStatusBar() {
        XXImmersionBar bar = getImmersionBar();
        if (null != bar) {
            XXImmersionBar mImmersionBar = bar;

            mImmersionBar.upStatusBarTextDark(isStatusBarDarkFont());

            // 设置底部虚拟导航栏颜色
            mImmersionBar.updateBottomViewColor(setBottomViewColor());

            //不占屏幕
            mImmersionBar.setImmersionEnable(false);
        }
    }

    /**
     * isStatusBarDarkFont  状态栏的文字颜色，true为深色。false为白色。
     * 默认为深色。
     * 如果状态栏颜色接近白色，建议设置为true。不然会看不清楚
     *
     * @return
     */

    public boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * 页面可用刷新状态栏
     *
     * //界面是否刷新
     * @return
     */
    public boolean isCanRefreshStatusBar() {

        return false;
    }


    public void setOnClick(@IdRes int... ids) {
        for (int id : ids) {
            View view = findViewById(id);
            // Ids with no matching view are skipped instead of throwing.
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }


    /**
     * 支持动态更改
     *
     * @param iRes 隐藏   {@link View#INVISIBLE},显示 {@link View#VISIBLE},隐藏  {@link View#GONE}
     */
    public void setVisibility(@IdRes int id, int iRes) {
        View view = findViewById(id);
        if(view!=null)
        {
            view.setVisibility(iRes);
        }
    }


    /**
     * isStatusBarDarkFont  状态栏的文字颜色，true为深色。false为白色。
     * 如果状态栏颜色接近白色，建议设置为true。不然会看不清楚
     *
     * @param isStatusBarDarkFont
     */
    public void upStatusBarTextDark(boolean isStatusBarDarkFont) {
        XXImmersionBar bar = getImmersionBar();
        if (null != bar) {
            bar.upStatusBarTextDark(isStatusBarDarkFont);
        }
    }


    public boolean isRegisterEventBus(){
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(final MsgEvent msg) {

    }




    public void setOnClick(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }



    /**
     *设置 内容层
     * @return 设置布局
     */
    @Override
    public View setView(@LayoutRes int layoutId) {
        // The frame supplies layout params for the root of layoutId, but attachToRoot is false, so
        // the caller adds the view itself.
        return LayoutInflater.from(getContext()).inflate(layoutId, simple_frag_lyout, false);
    }


    //    -----------------------点击事件----------------------------

    @Override
    public void onClick(View v) {

    }

}
