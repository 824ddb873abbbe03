/*
 * Landscape chat message list. The adapter is built over an empty list in iniCreate and must exist
 * by the time iniView attaches it to the RecyclerView. The list stacks from the end so new
 * messages sit at the bottom, rows are spaced 5 dp apart, and change animations take zero time.
 * refresh redraws and jumps to the last item. scrollToBottomIfNear smooth-scrolls only when the
 * user is already near the end.
 */
package com.fendenix.yaohs.main.page_home.live_2026.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.MultiItemAdapter;
import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.manager.VerItemDecoration;
import com.fendenix.yaohs.tools.DensityUtils;

import java.util.ArrayList;

public class LiveMsgLanView extends BaseXViewGroup {

    public int pageIndex = 1;

    public int pageSize = 1;

    public boolean isLoading = false;              //是否正在加载数据

    public RecyclerView msgList;

    public LinearLayoutManager layoutManager;

    public MultiItemAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.view_tlive_msg_lan;
    }

    public LiveMsgLanView(Context context) {
        super(context);
    }

    public LiveMsgLanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveMsgLanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * View type passed to the adapter for the landscape message rows.
     */
    public static final int DEFAULT_TYPE = 0;
    /**
     * For example, with 20 items and the last visible row at 17 (17 >= 20 - 3), it scrolls. At 16
     * it stays put, so a reader who scrolled up is not pulled down. Exceptions from the scroll are
     * logged, not rethrown.
     */
    public final void scrollToBottomIfNear() {
        if (layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 3) {
            try {
                msgList.smoothScrollToPosition(adapter.getItemCount());
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }


    /** Redraws the list after messages were added, and shows the newest one. */
    public final void refresh() {
        adapter.notifyDataSetChanged();
        // Math.max keeps the target at 0 for an empty list instead of -1.
        msgList.scrollToPosition(Math.max(0, adapter.getItemCount() - 1));
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        ArrayList dataList = new ArrayList<>();
        adapter = new MultiItemAdapter(R.layout.re_live_new_msg_lan, DEFAULT_TYPE, dataList);
    }

    @Override
    public final void iniView() {
        super.iniView();
        msgList = findViewById(R.id.play_re_msg);
        msgList.setAdapter(adapter);

        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setStackFromEnd(true);
        msgList.setLayoutManager(layoutManager);

        //设置RecyclerView的间距
        RecyclerView.ItemDecoration itemDecoration = new VerItemDecoration(DensityUtils.dp2pxWithContext(getContext(), 5), true);
        msgList.addItemDecoration(itemDecoration);

        // 将条目动画的时长字段设为 0
        if (msgList.getItemAnimator() != null) {
            // A zero change duration keeps rows from flashing when they are updated quickly.
            msgList.getItemAnimator().setChangeDuration(0);
        }
        // Posted so the near-bottom check runs later on the UI thread, after this setup has
        // returned.
        post(this::scrollToBottomIfNear);
    }

    @Override
    public final void initListener() {
        super.initListener();
        msgList.addOnScrollListener(new LiveMsgScrollListener(this));
    }


}
