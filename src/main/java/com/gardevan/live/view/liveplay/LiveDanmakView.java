/*
 * Hosts a DanmakuView and posts right-to-left scrolling items of three kinds: plain text,
 * add-to-cart hints and red-packet messages. iniView finds the view and builds a DanmakuContext.
 * It then prepares the view with a parser that yields no items, and the prepared callback starts
 * drawing. Each add method asks the view's config factory for a scrolling item, fills in its text,
 * size and colors, and adds it to the view. It also tags the item with a map whose "type" entry is
 * "1", "2" or "3". onPause, onResume, start and onDestroy drive the view's lifecycle and keep
 * isShow in step with it.
 */
package com.gardevan.live.view.liveplay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;

import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.gardevan.live.R;
import com.gardevan.live.danmaku.controller.DrawHandler;
import com.gardevan.live.danmaku.danma.model.BaseDanmaku;
import com.gardevan.live.danmaku.danma.model.DanmakuTimer;
import com.gardevan.live.danmaku.danma.model.IDanmakus;
import com.gardevan.live.danmaku.danma.model.android.BaseCacheStuffer;
import com.gardevan.live.danmaku.danma.model.android.DanmakuContext;
import com.gardevan.live.danmaku.danma.model.android.Danmakus;
import com.gardevan.live.danmaku.danma.model.android.SpannedCacheStuffer;
import com.gardevan.live.danmaku.danma.parser.BaseDanmakuParser;
import com.gardevan.live.danmaku.ui.DanmakuView;
import com.gardevan.live.view.LiveViewGroup;

import java.util.HashMap;

public class LiveDanmakView extends LiveViewGroup {

    /**
     * Built in iniView and handed to prepare; setUpateRate changes it later and returns early
     * while it is still null.
     */
    private DanmakuContext danmakuContext;

    /**
     * Starts false; onResume and the direct-start branch of start set it true when they act, and
     * onPause and onDestroy set it false. The first start through iniView leaves it unchanged.
     */
    private boolean isShow;
    /**
     * Null until iniView finds it and again after onDestroy; the add and lifecycle methods check
     * it for null before use.
     */
    private DanmakuView sim_danmak_view;

    public LiveDanmakView(Context context) {
        super(context);
    }

    public LiveDanmakView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveDanmakView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LiveDanmakView(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 加购物车提示命令
     * @param name 用户名
     * @param content 商品名
     */
    public void addBuyHint(String name,String content) {
        // Every add method returns silently until the danmaku view has a config, and also after
        // onDestroy has nulled sim_danmak_view.
        if (null == sim_danmak_view || null == sim_danmak_view.getConfig()) return;
        // The factory may return null, in which case the hint is dropped without notice.
        BaseDanmaku danmaku = sim_danmak_view.getConfig().mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null) return;
        SpannableStringBuilder joinShop = new SpannableStringBuilder("恭喜");
        joinShop.setSpan(new ForegroundColorSpan(Color.parseColor("#E41EA3")), 0, joinShop.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder name2 = new SpannableStringBuilder(CommonHelper.concatPair("", name));
        name2.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, name2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The goods name is cut by getShowName with a limit of 6: a 7-character name stays whole,
        // while an 8-character one becomes its first 6 characters plus "...".
        SpannableStringBuilder contentString = new SpannableStringBuilder("把「" + getShowName(content, 6) + "」加入购物车");
        contentString.setSpan(new ForegroundColorSpan(Color.parseColor("#E41EA3")), 0, contentString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Appending keeps each part's span, so the three pieces keep their own colors in one text;
        // the SpannedCacheStuffer set in iniView draws these spans.
        SpannableStringBuilder appendBuilder = new SpannableStringBuilder();
        appendBuilder.append(joinShop);
        appendBuilder.append(name2);
        appendBuilder.append(contentString);
        // The tag holds the untruncated user and goods names next to type "2", so code reading the
        // tag gets the full values rather than the shortened display text.
        HashMap<String, String> hashMap = new HashMap<>(16);
        hashMap.put("type","2");
        hashMap.put("userName",name);
        hashMap.put("goodsName",content);
        danmaku.text = appendBuilder;
        danmaku.tag = hashMap;
        danmaku.padding = 0;
        danmaku.priority = 1;  // 一定会显示, 一般用于本机发送的弹幕
        danmaku.isLive = false;
        // Unlike the other two kinds, which use the current time, this item is timed 1200 later
        // than the view's current time.
        danmaku.setTime(sim_danmak_view.getCurrentTime() + 1200);
        // Size is in pixels: 12 dp at a density of 2.0 gives 24.
        danmaku.textSize = dp2px(getContext(),12);
        danmaku.textColor = Color.RED;
        danmaku.textShadowColor = 0; // 不描边
        danmaku.borderColor =  Color.parseColor("#003DBB2B");// 透明边框
        danmaku.forceBuildCacheInSameThread = true;
        sim_danmak_view.addDanmaku(danmaku);
    }

    /**
     * 添加一条弹幕
     * @param damuStr 弹幕内容
     * @param allStrong 未使用
     */
    public void addDamu(String damuStr,boolean allStrong) {
        if (null == sim_danmak_view || null == sim_danmak_view.getConfig()) return;
        BaseDanmaku danmaku = sim_danmak_view.getConfig().mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null) return;
        // Type "1" items carry no other tag entries, and the text is a plain string, so its color
        // comes from textColor alone.
        HashMap<String, String> hashMap = new HashMap<>(16);
        hashMap.put("type","1");
        danmaku.text =damuStr;
        danmaku.tag = hashMap;
        // Padding 5 here, while the two styled kinds use 0.
        danmaku.padding = 5;
        danmaku.priority = 1;  // 一定会显示, 一般用于本机发送的弹幕
        danmaku.isLive = false;
        danmaku.textSize =dp2px(getContext(),12);
        danmaku.setTime(sim_danmak_view.getCurrentTime());
        danmaku.textColor = Color.parseColor("#ffffff");
        danmaku.textShadowColor = Color.parseColor("#00000000"); // 透明描边
        danmaku.borderColor = Color.parseColor("#00555555");
        danmaku.forceBuildCacheInSameThread = true;
        sim_danmak_view.addDanmaku(danmaku);
    }

    /**
     * 显示恭喜X抢到红包事件
     * @param name 用户名
     */
    public void addRed(String name) {
        if (null == sim_danmak_view || null == sim_danmak_view.getConfig()) return;
        BaseDanmaku danmaku = sim_danmak_view.getConfig().mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null) return;
        SpannableStringBuilder joinShop = new SpannableStringBuilder("恭喜");
        joinShop.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3B30")), 0, joinShop.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder name2 = new SpannableStringBuilder(name);
        name2.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, name2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder contentString = new SpannableStringBuilder("抢到红包 ");
        contentString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3B30")), 0, contentString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder appendBuilder = new SpannableStringBuilder();
        appendBuilder.append(joinShop);
        appendBuilder.append(name2);
        appendBuilder.append(contentString);
        HashMap<String, String> hashMap = new HashMap<>(16);
        // Type "3" marks a red-packet message; only the user name is stored beside it, and the
        // name goes into the text as given.
        hashMap.put("type","3");
        hashMap.put("userName",name);
        danmaku.text = appendBuilder;
        danmaku.tag = hashMap;
        danmaku.padding = 0;
        danmaku.priority = 1;  // 一定会显示, 一般用于本机发送的弹幕
        danmaku.isLive = false;
        danmaku.setTime(sim_danmak_view.getCurrentTime());
        danmaku.textSize = dp2px(getContext(),12);
        danmaku.textColor = Color.RED;
        danmaku.textShadowColor = 0; // 不描边
        danmaku.borderColor =  Color.parseColor("#003DBB2B");// 透明边框
        danmaku.forceBuildCacheInSameThread = true;
        sim_danmak_view.addDanmaku(danmaku);
    }

    /**
     * 把 dp 的值转为 px 并截断为 int
     */
    public static int dp2px(Context context, int dpi) {
        // applyDimension multiplies dpi by the display density, and the cast drops the fraction:
        // 12 dp at density 1.5 gives 18, while at 1.33 the value 15.96 becomes 15.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpi, dm);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain the view with id sim_danmak_view, which iniView looks up.
        return R.layout.layout_live_danmak;
    }

    /**
     * Null becomes an empty string. A name of up to lenth + 1 characters is returned as is, and a
     * longer one is cut to lenth characters followed by "...". The one character of slack means a
     * single trailing character is never replaced by three dots.
     */
    public String getShowName(String name, int lenth) {
        if (null == name) name = "";
        int showLenth = lenth + 1;
        String newName;
        if (name.length() > showLenth) {
            newName = name.substring(0, lenth) + "...";
        } else {
            newName = name;
        }
        return newName;
    }

    @Override
    public void iniView() {
        super.iniView();
        // If the layout lacks the view, this is null: the context below is still built, but
        // nothing is prepared and the add methods return early.
        sim_danmak_view = findViewById(R.id.sim_danmak_view);
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        // Keyed by danmaku type; only scrolling items get a line limit.
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 4); // 滚动弹幕最大显示4行
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        // Overlap prevention is turned on for scrolling and top-fixed items.
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        danmakuContext = DanmakuContext.create();
        // Duplicate merging is off, so identical texts each appear; it is set twice in this chain,
        // both times to false.
        danmakuContext.setDanmakuStyle(2, 3.0f).setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setCacheStuffer(new SpannedCacheStuffer(), new BaseCacheStuffer.Proxy() {
                    // The proxy callbacks are empty, so no extra work happens before an item is
                    // drawn or when its resources are released.
                    @Override
                    public void prepareDrawing(BaseDanmaku baseDanmaku, boolean b) {

                    }

                    @Override
                    public void releaseResource(BaseDanmaku baseDanmaku) {
                    }
                }) // 图文混排使用SpannedCacheStuffer
                .setMaximumLines(maxLinesPair)
                .setDuplicateMergingEnabled(false)
                .preventOverlapping(overlappingEnablePair).setDanmakuMargin(40);

        if (null != sim_danmak_view) {
            // Only prepared does anything: it starts the view once preparation completes, which is
            // how both the first load and a restart through start begin drawing.
            sim_danmak_view.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {
                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                @Override
                public void prepared() {
                    sim_danmak_view.start();
                }
            });
            // The parser returns an empty Danmakus, so the view begins with no items and
            // everything shown comes from the add methods.
            sim_danmak_view.prepare(new BaseDanmakuParser() {

                @Override
                public IDanmakus parse() {
                    return new Danmakus();
                }
            }, danmakuContext);
            sim_danmak_view.enableDanmakuDrawingCache(true);
        }

    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * After this, sim_danmak_view is null, so the add methods do nothing until start() runs
     * iniView again.
     */
    public void onDestroy() {
        if (null != sim_danmak_view) {
            sim_danmak_view.release();
            sim_danmak_view = null;
            isShow = false;
        }
    }

    public void onPause() {
        // Pausing and resuming act only on a prepared view; otherwise the call does nothing and
        // isShow keeps its value.
        if (null != sim_danmak_view && sim_danmak_view.isPrepared()) {
            sim_danmak_view.pause();
            isShow = false;

        }
    }

    public void onResume() {
        if (null != sim_danmak_view && sim_danmak_view.isPrepared()) {
            sim_danmak_view.resume();
            isShow = true;
        }
    }

    /**
     * Sets the frame interval to 1000 divided by the display refresh rate, cast to int: 60 Hz
     * gives 16.67, stored as 16, and 90 Hz gives 11. Call it after iniView, since danmakuContext
     * is null before then.
     */
    public void setUpateRate(Activity act) {
        if (null == danmakuContext) {
            return;
        }
        Display display = act.getWindowManager().getDefaultDisplay();
        //获取屏幕刷新率
        float fps = display.getRefreshRate();
        danmakuContext.setFrameUpateRate((int) (1000f / fps));
    }

    public void start() {
        // After onDestroy the view is found and prepared again, and drawing starts from the
        // prepared callback; isShow is only set on the direct-start branch.
        if (null == sim_danmak_view) {
            iniView();
        } else {
            sim_danmak_view.start();
            isShow = true;
        }
    }
}
