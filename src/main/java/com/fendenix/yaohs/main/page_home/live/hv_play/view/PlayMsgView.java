/*
 * Shows the live room's chat messages in a vertical list. iniCreate builds the adapter around the
 * messages list, iniView binds that adapter to the RecyclerView, and loadMessages copies
 * LiveManager's shared message list into the same list. iniCreate must run before iniView, since
 * iniView hands over the adapter it made.
 */
package com.fendenix.yaohs.main.page_home.live.hv_play.view;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;

import live.LiveManager;

import java.util.ArrayList;

public class PlayMsgView extends BaseXViewGroup {
    public PlayMsgView(Context context) {
        super(context);
    }

    public PlayMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_play_msg;
    }

    public RecyclerView recycler;
    public ArrayList messages;
    public MultiItemAdapter adapter;

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        messages = new ArrayList();
        adapter = new MultiItemAdapter(R.layout.re_play_msg, 8, messages);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recycler = findViewById(R.id.play_re_msg);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Refills the adapter's own list in place rather than swapping it, because the adapter was
     * built around this list object. An empty shared list is replaced by a new one, so nothing is
     * shown.
     */
    public final void loadMessages(){
        messages.clear();
        LiveManager manager = LiveManager.getInstance();
        if (ListUtils.isEmpty(manager.messages)) {
            manager.messages = new ArrayList<>();
        }
        messages.addAll(manager.messages);
        adapter.notifyDataSetChanged();
        // With three messages the count is 3 and the list scrolls to position 2, the newest one.
        recycler.scrollToPosition(adapter.getItemCount() - 1);
    }
}
