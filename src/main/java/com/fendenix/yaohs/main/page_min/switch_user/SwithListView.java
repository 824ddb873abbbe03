/*
 * A list view group whose rows come from a list given to setData rather than from a request.
 * setData stores the list and then calls refresh. httpRequestData ignores its index and hands the
 * stored list to simpleRequestData with both other arguments 0. isErr is always false. The adapter
 * is a MultiTypeItemAdapter with the item_change_account layout and type 14, created with an empty
 * list.
 */
package com.fendenix.yaohs.main.page_min.switch_user;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.bean.min_bean.AccountItem;
import com.fendenix.yaohs.main.page_home.new_person.MultiTypeItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class SwithListView extends BaseLitsViewGroup {
    public SwithListView(Context context) {
        super(context);
    }

    public SwithListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwithListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A raw List so that it can hold whatever setData receives; null until setData is first
     * called.
     */
    public List data;

    @Override
    public final void httpRequestData(int index) {
        simpleRequestData(data,0,0);
    }

    @Override
    public final boolean isErr() {
        return false;
    }

    public void setData(List<AccountItem> data) {
        this.data = data;
        refresh();
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new MultiTypeItemAdapter(R.layout.item_change_account,14,new ArrayList());
    }
}
