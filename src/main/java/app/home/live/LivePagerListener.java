package app.home.live;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.main.page_home.live_list.view.LiveXListView;

/**
 * Page listener of the live list's pager: it knows its list, and when a page leaves the screen it
 * records that page's position as the one that was playing.
 */
public abstract class LivePagerListener implements pager.OnViewPagerListener {
    public final LiveXListView listView;

    protected LivePagerListener(LiveXListView listView) {
        this.listView = listView;
    }

    public abstract void onPageSelected(boolean isBottom, int position);

    public void onPageRelease(int position, boolean isNext) {
        LogUtils.e("OnPagerListener---onPageRelease--" + position + "-----" + isNext);
        // The position is set on every release, whichever direction isNext gives.
        listView.playingPosition = position;
    }
}
