/*
 * Shows a home-page flash-sale block. setData stores an activity bean, works out a server clock
 * offset and calls refreshBanner. refreshBanner pages the goods into a carousel, colours the
 * background and starts a four-hour countdown timer. Each timer tick runs refreshCountdown, which
 * compares the activity's start and end strings with the corrected clock to set the title and the
 * seconds shown. After the session ends, refreshCountdown posts a MsgEvent with code 3 on the
 * default EventBus, at most once a minute. The timer restarts when the view is attached and stops
 * when it is detached, and the view stays hidden until setData succeeds.
 */
package com.fendenix.yaohs.main.page_home.home.view.ms_list;

import app.util.ListUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.home.banner.HomeBannerAdapter;

import app.countdown.TimerListener;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.event.MsgEvent;
import com.fendenix.yaohs.bean.home_bean.BannerMsBean;
import com.fendenix.yaohs.bean.home_bean.HomeXActTitle;
import com.fendenix.yaohs.bean.home_bean.HomeXGoods;
import com.fendenix.yaohs.main.page_home.goods_list.screen.base.DispatchClickListener;
import com.fendenix.yaohs.main.page_home.study_pay.CountdownTimer;
import com.fendenix.yaohs.tools.DateUtils;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.views.SeckillTimeView;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;

import drawable.DrawableUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class HomeMsView extends BaseXViewGroup {

    public static final int defaultValue = 0;
    /**
     * Raw list of the current activity's goods. refreshBanner clears and refills it before
     * splitting it into carousel pages.
     */
    public final ArrayList items = new ArrayList<>();
    public FrameLayout backgroundLayout;
    public ImageView backdropImage;

    public TextView titleView;

    public SeckillTimeView seckillTimeView;

    public Banner banner;

    // 活动数据
    public HomeXActTitle actTitle;

    // 刷新定时器
    public CountdownTimer refreshTimer;

    /**
     * Corrected time of the last refresh event that refreshCountdown posted. It starts at 0, so
     * the first tick after the session ends posts at once.
     */
    public long lastEventTime;

    // 服务器时间与本地时间的差值
    public long serverTimeOffset = 0;
    /**
     * Shared parser for startTime and endTime. No time zone is set, so it reads both strings in
     * the device's default zone.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public HomeMsView(Context context) {
        super(context);
    }

    public HomeMsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeMsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_ms;
    }



    /**
     * Runs on every timer tick. Example: start is 10:00:00 and the corrected time is 09:58:30.5,
     * which is 89,500 ms away; integer division gives 89 seconds, and the title becomes 即将开始.
     * Between the start and the end, it counts down to endTime instead.
     */
    public final void refreshCountdown() {
        if (seckillTimeView == null) {
            return;
        }
        // 判断是否有场次信息，没有就直接为默认
        if (actTitle.list.size() < 1) {
            seckillTimeView.setCountdown(-1L);
            return;
        }

        // 取出基础数据
        DateFormat dateFormat = this.dateFormat;

        // 准备时间
        try {
            if (dateFormat.parse(actTitle.startTime).getTime() > getCurrentTime()) {
                // 计算倒计时：下一场开始时间 - 当前时间
                long countdown = (dateFormat.parse(actTitle.startTime).getTime() - getCurrentTime()) / 1000;
                // 更新倒计时显示
                seckillTimeView.setCountdown(countdown);
                titleView.setText("即将开始");
            }else if (dateFormat.parse(actTitle.endTime).getTime() > getCurrentTime()) {
                // 计算倒计时：本场结束时间 - 当前时间
                long countdown = (dateFormat.parse(actTitle.endTime).getTime() - getCurrentTime()) / 1000;
                // 更新倒计时显示
                seckillTimeView.setCountdown(countdown);
                titleView.setText("剩余时间");
            } else {
                // Limits refresh requests. If a tick at corrected time t posts, later ticks up to
                // t+60 s only reset the display, so at most one MsgEvent goes out per minute.
                if (getCurrentTime() - lastEventTime > 60 *1000) {
                    // 今日场次已结束，重新获取数据
                    EventBus.getDefault().post(new MsgEvent(3));
                    lastEventTime = getCurrentTime();
                }
                seckillTimeView.setCountdown(-1L);
                titleView.setText("本场已结束");
            }

        } catch (ParseException e) {
            // If the start or end time cannot be parsed, the countdown is cleared with -1 and the
            // title is left as it was.
            seckillTimeView.setCountdown(-1L);
        }
    }



    @Override
    public final void iniView() {
        super.iniView();
        backgroundLayout = findViewById(R.id.msview_bg);
        backdropImage = findViewById(R.id.msview_img);
        titleView = findViewById(R.id.tv_title);
        seckillTimeView = findViewById(R.id.sv_time);
        banner = findViewById(R.id.rv_ms_banner);
        // Stays hidden until setData receives an activity that has goods.
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Clicks on this button go to DispatchClickListener with code 28.
        findViewById(R.id.ll_btn_scan).setOnClickListener(new DispatchClickListener(this,28));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.e("3333", "已经开启");
        // Only refreshBanner creates refreshTimer, so a view that never got data starts no timer
        // when attached. After a detach, this restarts a full four-hour run with a new listener.
        if (refreshTimer != null) {
            // 与轮播图相同的时间间隔
            refreshTimer.start(4 * 60 * 60 * 1000,200,
                    // 更新时间
                    new TimerListener() {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            refreshCountdown();
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.e("3333", "已经关闭");
        // 停止定时器
        if (refreshTimer != null) {
            // Stopping here means no ticks update the view while it is detached.
            // onAttachedToWindow starts the timer again.
            refreshTimer.stop();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Any exception hides the whole block, for example a failed parse of actTitle.now or a failed
     * LifecycleOwner cast inside refreshBanner. By then actTitle may already hold the new bean.
     */
    public void setData(HomeXActTitle actTitle) {
        try {
            // 判断设定
            if (actTitle == null || ListUtils.isEmpty(actTitle.list)) {
                setVisibility(GONE);
                return;
            }

            // 更新数据
            this.actTitle = actTitle;

            // 更新服务器时间偏移量
            this.serverTimeOffset = DateUtils.parseTime(actTitle.now, "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis();

            // 刷新UI
            refreshBanner();

            // 显示
            setVisibility(VISIBLE);

        } catch (Exception exception) {
            setVisibility(GONE);
        }
    }

    /**
     * Device clock shifted by serverTimeOffset. Example: server now is 12:00:05 and the device
     * reads 12:00:00, so the offset is +5,000 ms and every comparison runs five seconds ahead of
     * the device.
     */
    public long getCurrentTime() {
        // 返回校正后的时间
        return System.currentTimeMillis() + serverTimeOffset;
    }

    /**
     * Requires actTitle and its list to be non-null; setData checks both before it calls this
     * method. The method also shows or hides the view based on the item count.
     */
    public final void refreshBanner() {
        // 更新数据
        items.clear();
        if (actTitle.list.size() > 0) {
            items.addAll(actTitle.list);
        }

        if (items.size() > 0) {
            setVisibility(HomeMsView.VISIBLE);
        } else {
            setVisibility(HomeMsView.GONE);
        }

        // 每4个一组取出数据
        List<List<HomeXGoods>> temp = ListUtils.partition(4, items);

        // 创建新对象
        ArrayList<BannerMsBean> beans = new ArrayList<>();

        // 添加
        for (int i = 0; i < temp.size(); i++) {
            // Makes one BannerMsBean for each group of up to four goods, so ten goods give pages
            // of four, four and two.
            beans.add(new BannerMsBean(temp.get(i)));
        }

        // 轮播适配器
        HomeBannerAdapter adapter = new HomeBannerAdapter(beans);

        // 初始化轮播图
        banner.setAdapter(adapter).addBannerLifecycleObserver((LifecycleOwner) getContext());
        // 设置轮播间隔
        banner.setLoopTime(5000);
        // 关闭滑动冲突
        banner.setIntercept(false);

        //每回将切换时间设置为 4小时
        if (refreshTimer == null) {
            // The timer is created once and reused. Each call restarts it for 4*60*60*1000 =
            // 14,400,000 ms, which is four hours, with a fresh listener.
            refreshTimer = new CountdownTimer(17,false);
        }

        // 更新时间
        refreshTimer.start(4 * 60 * 60 * 1000,200,
                // 更新时间
                new TimerListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        refreshCountdown();
                    }

                    @Override
                    public void onFinish() {
                    }
                });

        // 更新主题
        ImageLoader.loadSize750(backdropImage, actTitle.img_backdrop);
        // Tints the rounded background drawable with the activity's backdrop colour. The backdrop
        // image is loaded separately into backdropImage.
        backgroundLayout.setBackground(DrawableUtils.createBackground(getContext(), R.drawable.icon_radius_c7_mx_10dp, actTitle.color_backdrop));
    }
}
