/*
 * Watches child views of a paged live list. When a child attaches while exactly one is present,
 * live playback starts, but only on the first init. When a page leaves the window, its position is
 * reported as released, flagged by scroll direction.
 */
package app.home.pager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.live.LivePagerListener;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.main.page_home.live_list.tool.ViewPagerLayoutManager;
import com.fendenix.yaohs.main.page_home.live_list.view.LiveXListView;

/**
 * 直播列表 pager 子视图附着/分离监听
 */
public final class PagerScrollListener implements RecyclerView.OnChildAttachStateChangeListener {

    public final ViewPagerLayoutManager layoutManager;

    public PagerScrollListener(ViewPagerLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // Acts only while exactly one child is attached; pageListener must be a LivePagerListener
        // or the cast throws.
        if (layoutManager.pageListener != null && layoutManager.getChildCount() == 1) {
            LivePagerListener listener = (LivePagerListener) layoutManager.pageListener;
            LogUtils.e("OnPagerListener---onInitComplete--\u521d\u59cb\u5316\u5b8c\u6210");
            LiveXListView listView = listener.listView;
            // firstInit is cleared before playing, so a later single-child attach cannot restart
            // playback from position 0.
            if (listView.firstInit) {
                listView.firstInit = false;
                listView.currentPosition = 0;
                LiveXListView.playLive(listView);
            }
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        // A non-negative scrollDistance passes true to onPageRelease and a negative one passes
        // false; zero counts as the first case.
        if (layoutManager.scrollDistance >= 0) {//向下滑动
            if (layoutManager.pageListener != null) {
                ((LivePagerListener) layoutManager.pageListener).onPageRelease(layoutManager.getPosition(view), true);
            }
        } else {//向上滑动
            if (layoutManager.pageListener != null) {
                ((LivePagerListener) layoutManager.pageListener).onPageRelease(layoutManager.getPosition(view), false);
            }

        }
    }
}
