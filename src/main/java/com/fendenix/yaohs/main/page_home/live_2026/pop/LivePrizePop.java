/*
 * Shows a popup that fetches the prize list for the current room and the given hd_id, then moves
 * from a loading state to either a prize state or a no-prize state. iniCreateData must store the
 * PostPrize before initView runs, because initView reads its hd_id to build the request. Whichever
 * state the answer leads to, a 12-second countdown with one-second ticks is started through
 * LiveCountdownTask. The timer is reset whenever a new one replaces it or the popup is dismissed.
 * Each click listener set in initListener, including the row listener, dismisses the popup.
 */
package com.fendenix.yaohs.main.page_home.live_2026.pop;

import app.click.LiveCountdownTask;
import app.countdown.CountdownTimer;

import app.util.ListUtils;

import adapter.MultiItemAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.live_bean.LivePrizeList;
import com.fendenix.yaohs.bean.live_bean.PostPrize;
import com.fendenix.yaohs.main.page_home.live_2026.Live06Class;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

public class LivePrizePop extends BaseXPopup {

    public static final int DEFAULT_INDEX = 0;

    public LinearLayout rootLayout;
    public ImageView closeButton;
    public View loadingView;
    public View okView;
    public View noPrizeView;
    public View rootClearView;
    public View rootClearView2;
    public TextView okCloseTips;
    public TextView noPrizeCloseTips;
    public RecyclerView prizeList;

    /**
     * Receives its rows only in showOkPrize through setNewData; it holds no data while loading or
     * in the no-prize state.
     */
    public MultiItemAdapter adapter;

    public PostPrize prize;

    /**
     * Holds at most one timer; each path that starts a new one first resets and drops the old one.
     */
    public CountdownTimer countDownTimer;
    /**
     * Countdown length in seconds, turned into milliseconds when a timer is built: 12 gives 12000
     * ms ticking every 1000 ms.
     */
    public final int countdownSeconds = 12;

    public LivePrizePop(@NonNull Context context, Object... objects) {
        super(context, 2, objects);
    }

    @Override
    public void iniCreateData(Object... args) {
        super.iniCreateData(args);
        // The first creation argument must be a PostPrize; another type fails the cast, and an
        // empty argument list fails the index.
        prize = (PostPrize) args[0];
    }

    @Override
    public void initView() {
        super.initView();

        rootLayout = findViewById(R.id.ll_root_prize);
        closeButton = findViewById(R.id.tv_ok_prize_close_ok);

        loadingView = findViewById(R.id.ll_prize_loading);
        okView = findViewById(R.id.ll_ok_prize);
        noPrizeView = findViewById(R.id.ll_no_prize);

        rootClearView = findViewById(R.id.ll_root_clear);
        rootClearView2 = findViewById(R.id.ll_root_clear2);

        okCloseTips = findViewById(R.id.tv_ok_prize_close_tips);
        noPrizeCloseTips = findViewById(R.id.tv_no_prize_close_tips);

        prizeList = findViewById(R.id.re_prize_list);
        prizeList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MultiItemAdapter(R.layout.re_live_prize, 2, null);
        prizeList.setAdapter(adapter);

        setWidthSize(rootLayout, 0.80D);

        // Starts in the loading state; the prize view, the no-prize view and both clear areas stay
        // hidden until the request answers.
        loadingView.setVisibility(View.VISIBLE);
        okView.setVisibility(View.GONE);
        noPrizeView.setVisibility(View.GONE);
        rootClearView.setVisibility(View.GONE);
        rootClearView2.setVisibility(View.GONE);

        HashMap<String, Object> map = new HashMap<>();
        // The room id comes from the Live06Class singleton, so its roomInfo must already be set
        // when the popup is built.
        map.put("room_id", Live06Class.getInstance().roomInfo.id);
        map.put("hd_id", prize.hd_id);

        OKHttp.get(map, "https://live.shop.example/api/addons/live/live/getGift", new StringCallBack<HttpRoot<List<LivePrizeList>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<LivePrizeList>>> response) {
                // A non-empty content list shows the prizes; an empty list, a non-perfect answer
                // and an error all lead to the no-prize state.
                if (!ListUtils.isEmpty(response.body().content)) {
                    showOkPrize(response.body().content);
                } else {
                    showNoPrize();
                }
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<List<LivePrizeList>>> response) {
                showNoPrize();
            }

            @Override
            public void onError(Response<HttpRoot<List<LivePrizeList>>> response) {
                showNoPrize();
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();

        adapter.setOnItemClickListener(new PrizeItemClickListener(this));

        noPrizeView.setOnClickListener(new PrizePopClickListener(this, 0));
        rootClearView.setOnClickListener(new PrizePopClickListener(this, 1));
        rootClearView2.setOnClickListener(new PrizePopClickListener(this, 2));
        closeButton.setOnClickListener(new PrizePopClickListener(this, 3));
    }

    private void showOkPrize(List<LivePrizeList> data) {
        okView.setVisibility(View.VISIBLE);
        noPrizeView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);

        // The prize state shows the first clear area and hides the second; showNoPrize does the
        // reverse, so exactly one clear area is visible once the request has answered.
        rootClearView.setVisibility(View.VISIBLE);
        rootClearView2.setVisibility(View.GONE);

        adapter.setNewData(data);

        // Any earlier timer is reset before it is replaced, so two countdowns never run for the
        // same popup.
        if (countDownTimer != null) {
            countDownTimer.reset();
            countDownTimer = null;
        }

        countDownTimer = new CountdownTimer(countdownSeconds * 1000L, 1000L, new LiveCountdownTask(this, 1));
        countDownTimer.start();
    }

    private void showNoPrize() {
        noPrizeView.setVisibility(View.VISIBLE);
        okView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);

        rootClearView.setVisibility(View.GONE);
        rootClearView2.setVisibility(View.VISIBLE);

        if (countDownTimer != null) {
            countDownTimer.reset();
            countDownTimer = null;
        }

        // Starts the same 12-second countdown as the prize state, with the popup and code 1 passed
        // to LiveCountdownTask.
        countDownTimer = new CountdownTimer(countdownSeconds * 1000L, 1000L, new LiveCountdownTask(this, 1));
        countDownTimer.start();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();

        // Resetting the timer on dismiss stops it running after the popup has closed; the field is
        // cleared so a later showing starts afresh.
        if (countDownTimer != null) {
            countDownTimer.reset();
            countDownTimer = null;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_live_prize;
    }
}
