/*
 * Item click handler for the horizontal list in a join card; it passes the item at the clicked
 * position to the adapter's topView with code 101.
 */
package app.join.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.base.listener.OnAppListener;

import java.util.ArrayList;

/**
 * 加入我们人Item点击监听
 */
public final class JoinItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ArrayList items;
    public final JoinTopAdapter owner;

    public JoinItemClickListener(JoinTopAdapter owner, ArrayList items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OnAppListener.OnViewChangeListener listener = owner.topView;
        // When topView is unset, the no-op listener swallows the call; position must lie within
        // items or get throws.
        if (listener == null) listener = new NoOpViewChangeListener();
        listener.onCallback(101, items.get(position));
    }
}
