/*
 * Portrait chat message list with paged history loading. loadPage uses the isLoading flag to allow
 * only one request at a time. It can show the progress bar, then asks Live06Class for a page of
 * chat log and hands the result to LiveMsgLoadListener along with the progress flag. The adapter
 * is built over an empty list in iniCreate and attached in iniView. The list stacks from the end,
 * with 8 dp row spacing and zero-length change animations.
 */
package com.fendenix.yaohs.main.page_home.live_2026.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.MultiItemAdapter;
import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.manager.VerItemDecoration;
import com.fendenix.yaohs.main.page_home.live_2026.Live06Class;
import com.fendenix.yaohs.tools.DensityUtils;

import java.util.ArrayList;

public class LiveMsgView extends BaseXViewGroup {

    public int pageIndex = 1;

    public int pageSize = 1;

    public boolean isLoading = false;              //是否正在加载数据

    public RecyclerView msgList;

    public LinearLayoutManager layoutManager;

    public ProgressBar loadingBar;

    public MultiItemAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.view_tlive_msg;
    }

    public LiveMsgView(Context context) {
        super(context);
    }

    public LiveMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Nothing in this class sets isLoading back to false, so a further page can only be requested
     * after code outside it resets the flag.
     */
    public final void loadPage(int page, boolean pl) {
        if (isLoading) return;
        isLoading = true;
        if (pl) {
            loadingBar.setVisibility(VISIBLE);                //加载数据
        }
        Live06Class.getInstance().loadChatLog(page, new LiveMsgLoadListener(this, pl));
    }

    /**
     * Scrolls only when the last visible position is within three of the item count. For example,
     * with 10 items it scrolls when row 7 or later is visible.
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


    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        ArrayList dataList = new ArrayList<>();
        adapter = new MultiItemAdapter(R.layout.re_live_new_msg, 1, dataList);
    }

    @Override
    public final void iniView() {
        super.iniView();
        msgList = findViewById(R.id.play_re_msg);
        loadingBar = findViewById(R.id.play_re_loading);
        // The progress bar starts hidden; loadPage shows it only when called with pl set to true.
        loadingBar.setVisibility(GONE);
        msgList.setAdapter(adapter);

        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setStackFromEnd(true);
        msgList.setLayoutManager(layoutManager);

        //设置RecyclerView的间距
        RecyclerView.ItemDecoration itemDecoration = new VerItemDecoration(DensityUtils.dp2pxInt(8), true);
        msgList.addItemDecoration(itemDecoration);

        // 将条目动画的时长字段设为 0
        if (msgList.getItemAnimator() != null) {
            // A zero change duration keeps rows from flashing when they are updated quickly.
            msgList.getItemAnimator().setChangeDuration(0);
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        msgList.addOnScrollListener(new LiveMsgScrollListener(this));
    }


}
