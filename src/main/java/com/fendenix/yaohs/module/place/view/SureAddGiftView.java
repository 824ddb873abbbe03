/*
 * Lists gift groups (PlaceGift) the user picks from and turns the picks into request items.
 * setData replaces the groups while keeping each group's expanded state, getGiftPost flattens
 * every GiftList entry with a positive select_number into a GiftAddPost, and scheduleRefresh runs
 * a DelayedRefreshTask 800 ms later on a fresh Timer. Both click listeners are handed this view.
 */
package com.fendenix.yaohs.module.place.view;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import callback.DelayedRefreshTask;
import callback.GiftItemClickListener;

import app.gift.adapter.AddGiftAdapter;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.place_bean.GiftAddPost;
import com.fendenix.yaohs.bean.place_bean.GiftList;
import com.fendenix.yaohs.bean.place_bean.PlaceGift;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class SureAddGiftView extends BaseXViewGroup {
    public RecyclerView recyclerView;
    public AddGiftAdapter adapter;

    /**
     * Raw list of the PlaceGift groups last given to setData; set to null after an empty update,
     * which makes getGiftPost return an empty list.
     */
    public List gifts;
    public static final int DEFAULT_VALUE = 0;


    public SureAddGiftView(Context context) {
        super(context);
    }

    public SureAddGiftView(Context context, AttributeSet set) {
        super(context, set);
    }

    public SureAddGiftView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_add_gift_list;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        List<PlaceGift> datas = new ArrayList<>();
        adapter = new AddGiftAdapter(R.layout.item_sure_add_gift,datas);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = (RecyclerView) findViewById(R.id.rv_add_gift);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        // Change animations are turned off so a rebound item does not flash; the cast assumes the
        // default animator is a SimpleItemAnimator.
        if(recyclerView.getItemAnimator() != null){
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnGiftItemChildClickListener(new GiftItemClickListener(this));
        adapter.setOnItemChildClickListener(new GiftItemClickListener(this));
    }


    public Timer timer;

    /**
     * Debounces refreshes: cancelling the old Timer discards its pending task, so calls less than
     * 800 ms apart end in one DelayedRefreshTask run after the last call.
     */
    public final void scheduleRefresh() {
        //这里判断定时器是否为null，不为null就先停止定时器
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        //将延时任务添加到定时器当中
        timer.schedule(new DelayedRefreshTask(SureAddGiftView.this),800L);
    }


    public List<GiftAddPost> getGiftPost() {
        List<GiftAddPost> datas = new ArrayList<>();
        if(ListUtils.isEmpty(gifts)){
            return datas;
        }

        for (PlaceGift gift : (List<PlaceGift>) gifts) {
            if (ListUtils.isEmpty(gift.gift)){
                continue;
            }

            for (GiftList list : gift.gift) {
                // Only entries with a chosen quantity are posted: entries at 0, 2 and 1 yield two
                // posts with counts 2 and 1.
                if (list.select_number > 0){
                    datas.add(new GiftAddPost(list.id,list.select_number));
                }
            }
        }
        return datas;
    }


    public void setData(List<PlaceGift> freebies) {
        if (ListUtils.isEmpty(freebies)){
            gifts = null;
            setVisibility(GONE);
            return;
        }
        if (!ListUtils.isEmpty(gifts)){
            // Expanded flags are keyed by group id so they survive the refresh: if old group 5 was
            // expanded and the new list holds id 5 again, it opens expanded; new ids keep their
            // own isExpand because indexOfKey guards the lookup.
            SparseBooleanArray isExpands = new SparseBooleanArray();
            for (PlaceGift gift : (List<PlaceGift>)gifts) {
                isExpands.put(gift.id,gift.isExpand);
            }
            for (PlaceGift gift : freebies) {
                if (isExpands.indexOfKey(gift.id) >= 0){
                    gift.isExpand = isExpands.get(gift.id);
                }
            }
        }
        gifts = freebies;
        setVisibility(VISIBLE);
        adapter.setNewData(freebies);
    }
}
