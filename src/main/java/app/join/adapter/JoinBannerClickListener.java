/*
 * Banner click handler that forwards the banner item at the clicked position to the adapter's
 * topView with callback code 102.
 */
package app.join.adapter;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

/**
 * 加入我们banner点击监听
 */
public final class JoinBannerClickListener implements OnBannerListener {
    public final JoinTopAdapter owner;
    public final ArrayList items;

    public JoinBannerClickListener(JoinTopAdapter topAdapter, ArrayList bannerItems) {
        owner = topAdapter;
        items = bannerItems;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        OnAppListener.OnViewChangeListener listener = owner.topView;
        // A null topView is swapped for a no-op listener, so the click is dropped instead of
        // throwing.
        if (listener == null) listener = new NoOpViewChangeListener();
        listener.onCallback(102, items.get(position));
    }
}
