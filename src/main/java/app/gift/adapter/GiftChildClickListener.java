package app.gift.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Told of a click on a child view of a gift row (add, remove, count) in a gift group's list.
 */
public interface GiftChildClickListener {
    /**
     * position is the row's index in the adapter's data.
     */
    void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
