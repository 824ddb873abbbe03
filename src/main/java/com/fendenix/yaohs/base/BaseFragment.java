/*
 * Fragment base that wraps every subclass layout in a shared shell with a loading-state overlay.
 * onCreateView inflates simple_base_fragment, inflates the layout from getLayoutId() into its
 * base_fragment_content frame unless the id is -1, and then adds a new XXLoadToolView over it at
 * full size. The show, hide, empty, retry and skeleton methods forward to that view and do nothing
 * until onCreateView has built it. One OnViewChangeListener field carries callbacks out, and
 * getListener() substitutes an empty listener when it is unset.
 */
package com.fendenix.yaohs.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.listener.OnAppListener;

public abstract class BaseFragment extends Fragment {

    //请求加载服务数据中控件
    private XXLoadToolView mLoadToolView;

    //函数回调
    public OnAppListener.OnViewChangeListener viewChangeListener;

    //创建加载状态控件
    public XXLoadToolView buildLoadToolView(){
        // Replaces any earlier instance, and onCreateView calls this each time the view is
        // created, so getLoadToolView() returns the latest overlay.
        mLoadToolView = new XXLoadToolView(getContext());
        return mLoadToolView;
    }
   //函数回调  OnViewChangeListener 监听获取对象
    public OnAppListener.OnViewChangeListener getListener() {
        //当如果没有传递的时候 给个空方法提示不要调用空指针
        if (viewChangeListener == null) {
            // While no listener is set, each call returns a fresh empty listener.
            return new OnAppListener.OnViewChangeListener() {
                @Override
                public void onCallback(int i, Object... param) { }
            };
        }
        return viewChangeListener;
    };
    public XXLoadToolView getLoadToolView() {
        return mLoadToolView;
    };

    //隐藏加载状态
    public void hideLoadingView() {
        if (mLoadToolView != null) {
            mLoadToolView.hide();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentRootView = inflater.inflate(R.layout.simple_base_fragment, container, false);
        FrameLayout contentContainer = (FrameLayout) fragmentRootView.findViewById(R.id.base_fragment_content);
        // -1 means there is no subclass content, and the frame then holds only the overlay.
        // Inflating with attach set to true adds the content before the overlay, so the overlay
        // draws on top of it.
        if (getLayoutId() != -1) inflater.inflate(getLayoutId(), contentContainer, true);
        contentContainer.addView(buildLoadToolView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return fragmentRootView;
    };

    public void setOnRetryListener(View.OnClickListener listener) {
        if (mLoadToolView != null) {
            mLoadToolView.setOnRetryListener(listener);
        }
    };

    public void setOnViewChangeListener(OnAppListener.OnViewChangeListener listener) {
        this.viewChangeListener = listener;
    };

    public void setSkeletonLayout(int layoutId) {
        if (mLoadToolView != null) {
            mLoadToolView.setSkeletonLayout(layoutId);
        }
    }

    public void showEmptyView() {
        if (mLoadToolView != null) {
            mLoadToolView.showEmpty();
        }
    }

    public void showLoadingView() {
        if (mLoadToolView != null) {
            mLoadToolView.showLoading();
        }
    }

    public void showEmptyView(String text) {
        if (mLoadToolView != null) {
            mLoadToolView.showEmpty(text);
        }
    };

    /**
     * Delegates to showLoadingView() without reading isBtm.
     */
    public void showLoadingView(boolean isBtm) {
        showLoadingView();
    };

    public abstract int getLayoutId();

    /**
     * 设置Fragment视图
     *
     * @param layoutID
     * @return
     */
    @Deprecated
    public View setView(int layoutID){
        return null;
    }


    /**
     * 是否拦截
     *
     * @param isble
     */
    public void InterceptClick(boolean isble){
    }
}
