package app.click;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.Messenger;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.b0_2;
import androidx.appcompat.app.u0_2;
import androidx.appcompat.app.x0_2;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.x1;
import androidx.appcompat.widget.y2_2;
import androidx.core.view.h1;
import androidx.core.widget.i_2;
import androidx.viewpager.widget.ViewPager;

import com.fendenix.yaohs.main.page_afront.PageLoadCallback;
import com.fendenix.yaohs.main.page_afront.start.SplashPop;
import com.fendenix.yaohs.main.page_afront.start.StartActivity;
import com.fendenix.yaohs.main.page_cart.CartManager;
import com.fendenix.yaohs.main.page_cart.cart_view.CartNumberChangeTask;
import com.fendenix.yaohs.main.page_cart.cart_view.CartNumberUpdateTask;
import com.fendenix.yaohs.main.page_home.live.hv_play.pop.ZbRedPop;
import com.fendenix.yaohs.main.page_home.live.hv_play.video_zb.BaseLiveActivity;
import com.fendenix.yaohs.main.page_home.live.hv_play.video_zb.VerticalPlayActivity;
import com.fendenix.yaohs.main.page_home.live.hv_play.view.shop.PrivaTroFramView;
import com.fendenix.yaohs.main.page_min.news.NewsActivity;
import com.fendenix.yaohs.main.page_min.recharge.RechargeActivity;
import com.fendenix.yaohs.module.goods.adapter.VideoViewHolder;
import com.fendenix.yaohs.module.pay_new.pop.EwmPop;
import com.fendenix.yaohs.module.pay_new.pop.EwmSaveAction;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.HMRecyclerView;
import com.fendenix.yaohs.tools.HMViewPager;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.fendenix.yaohs.tools.ShareHelper;
import com.fendenix.yaohs.tools.fuchuang.XXSidebarView;
import com.fendenix.yaohs.tools.item_coupon.CouponItemView;
import com.gardevan.live.bean.GoodsData;
import com.gardevan.live.bean.RedData;
import com.youth.banner.Banner;

import seek.p_2;

import java.util.WeakHashMap;

import l.k_2;

import razerdp.basepopup.BasePopupWindow;
import razerdp.blur.BlurImageView;

import z1.f0_2;
import z1.l0;

import app.countdown.CountdownTimer;
import app.live.playback.PlaybackHelper;
import drawable.DrawableUtils;
import keyboard.KeyboardUtils;
import live.LiveManager;
import live.goods.LiveGoodsFragment;

/**
 * Runnable posted for later UI work; the action code selects the behaviour and fixes the target
 * type, because each case casts it without checking.
 */
public final class DeferredUiTask implements Runnable {
    public final int action;
    public final Object target;
    public DeferredUiTask(Object target, int action) {
        this.action = action;
        this.target = target;
    }
    @Override
    public void run() {
        Object target = this.target;
        switch (action) {
            case 0:
                StartActivity startActivity = (StartActivity) target;
                // The first launch, with no "start_pop" key stored, shows the splash pop that the
                // user cannot dismiss; later launches start a 1-second countdown instead.
                if (!startActivity.getSharedPreferences("sp_common", 0).contains("start_pop")) {
                    SplashPop splashPop = new SplashPop(startActivity, 2);
                    splashPop.setAutoHide(false);
                    splashPop.show();
                    break;
                } else {
                    int i = StartActivity.UNSET;
                    // Runs 1000 ms in total with a tick every 1000 ms, so it ticks once before
                    // finishing.
                    startActivity.countDownTimer = new CountdownTimer(((long) 1) * 1000, 1000, new LiveCountdownTask(startActivity, 0));
                    startActivity.countDownTimer.start();
                    break;
                }
            case 1:
                try {
                    ComponentActivity.access$001((ComponentActivity) target);
                    break;
                } catch (IllegalStateException e) {
                    // Only this exact state-loss message is swallowed; any other
                    // IllegalStateException is rethrown.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    break;
                }
            case 2:
                u0_2 delegate = (u0_2) target;
                b0_2 callback = delegate.b;
                Menu menu = delegate.q();
                k_2 menuBuilder;
                if (menu instanceof k_2) {
                    menuBuilder = (k_2) menu;
                } else {
                    menuBuilder = null;
                }
                // Change notifications are held back while the menu is rebuilt and always let
                // through again in finally, even when a callback throws.
                if (menuBuilder != null) {
                    menuBuilder.y();
                }
                try {
                    menu.clear();
                    // When either callback rejects the panel, the menu is left empty rather than
                    // half built.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    break;
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.x();
                    }
                }
            case 3:
                x1 widget = (x1) target;
                widget.l = null;
                widget.drawableStateChanged();
                break;
            case 4:
                ((Toolbar) target).v();
                break;
            case 5:
                // Auto-scroll step: stop when expired or no longer scrollable, otherwise scroll and re-post
                i_2 autoScroller = (i_2) target;
                if (autoScroller.o) {
                    androidx.core.widget.a_2 scroller = autoScroller.a;
                    // On the first step the start time is recorded and the previous end time (-1)
                    // is cleared before any delta is computed.
                    if (autoScroller.m) {
                        autoScroller.m = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scroller.e = currentAnimationTimeMillis;
                        scroller.g = -1;
                        scroller.f = currentAnimationTimeMillis;
                        scroller.h = 0.5f;
                    }
                    // The step continues while no end time is set or the end time plus i has not
                    // yet passed; otherwise auto-scroll stops.
                    if (scroller.g <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller.g + ((long) scroller.i)) {
                        if (!autoScroller.e()) {
                            autoScroller.o = false;
                            break;
                        } else {
                            if (autoScroller.n) {
                                autoScroller.n = false;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                // A cancel event (action 3) is sent once so the target drops any
                                // touch gesture it is handling before scrolling starts.
                                MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                                autoScroller.c.onTouchEvent(event);
                                event.recycle();
                            }
                            if (scroller.f == 0) {
                                throw new RuntimeException("Cannot compute scroll delta before calling start()");
                            }
                            long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                            float a2 = scroller.a(currentAnimationTimeMillis2);
                            long elapsed = currentAnimationTimeMillis2 - scroller.f;
                            scroller.f = currentAnimationTimeMillis2;
                            // Scale factor 4a−4a² peaks at 1 when a is 0.5; for example, 16 ms
                            // elapsed with a at 0.5 and d at 2 gives a delta of 32.
                            int delta = (int) ((((float) elapsed) * ((4.0f * a2) + (-4.0f * a2 * a2))) * ((float) scroller.d));
                            autoScroller.q.scrollListBy(delta);
                            WeakHashMap weakHashMap = h1.a;
                            // Re-posting on the next animation frame keeps scrolling until one of
                            // the stop branches clears o.
                            autoScroller.c.postOnAnimation(this);
                            break;
                        }
                    } else {
                        autoScroller.o = false;
                        break;
                    }
                }
                break;
            case 6:
                androidx.media.a_2 record = (androidx.media.a_2) target;
                record.d.b.remove(((Messenger) record.b.b).getBinder());
                break;
            case 7:
                ViewPager viewPager = (ViewPager) target;
                viewPager.setScrollState(0);
                viewPager.q();
                break;
            case 8:
                f0_2 mediaPeriod = (f0_2) target;
                l0[] sampleQueues = mediaPeriod.t;
                int length = sampleQueues.length;
                // Each sample queue is reset and its session, if any, is released before the
                // references are cleared.
                for (int index = 0; index < length; index++) {
                    l0 sampleQueue = sampleQueues[index];
                    sampleQueue.q(true);
                    t1.i_2 session = sampleQueue.h;
                    if (session != null) {
                        session.f(sampleQueue.e);
                        sampleQueue.h = null;
                        sampleQueue.g = null;
                    }
                }
                x0_2 extractorHolder = mediaPeriod.l;
                p_2 extractor = (p_2) extractorHolder.c;
                if (extractor != null) {
                    extractor.release();
                    extractorHolder.c = null;
                }
                extractorHolder.d = null;
                break;
            case 9:
                CartManager.updateCartNumber(((CartNumberChangeTask) target).cartData);
                break;
            case 10:
                CartManager.updateCartNumber(((CartNumberChangeTask) target).cartData);
                break;
            case 11:
                CartManager.updateCartNumber(((CartNumberUpdateTask) target).cartData);
                break;
            case 12:
                CartManager.updateCartNumber(((CartNumberUpdateTask) target).cartData);
                break;
            case 13:
                // Parse the entered amount, falling back to 0 when empty or invalid, then reformat it
                y2_2 formatTask = (y2_2) target;
                try {
                    // A parse failure falls back to 0 in the same way as empty input.
                    boolean empty = TextUtils.isEmpty(((RechargeActivity) formatTask.b).amountInput.getText().toString());
                    RechargeActivity rechargeActivity = (RechargeActivity) formatTask.b;
                    if (empty) {
                        rechargeActivity.amount = 0.0;
                    } else {
                        rechargeActivity.amount = Double.parseDouble(rechargeActivity.amountInput.getText().toString());
                    }
                } catch (Exception e) {
                    ((RechargeActivity) formatTask.b).amount = 0.0;
                }
                RechargeActivity recharge = (RechargeActivity) formatTask.b;
                TextView amountInput = recharge.amountInput;
                double amount = recharge.amount;
                amountInput.setText(CommonUtils.formatAmount(PriceFormatter.decimalFormat.format(amount)));
                RechargeActivity recharge2 = (RechargeActivity) formatTask.b;
                // Any pending repost of the format runnable is removed after the text has been
                // reformatted.
                recharge2.handler.removeCallbacks(recharge2.formatRunnable);
                break;
            case 14:
                ((VideoViewHolder) target).player.play();
                break;
            case 15:
                EwmSaveAction saveAction = (EwmSaveAction) target;
                Bitmap bitmap = CommonUtils.createQrCode(saveAction.pop.qrContent);
                EwmPop ewmPop = saveAction.pop;
                ShareHelper.saveBitmap(ewmPop.getContext(), bitmap);
                ewmPop.hide();
                break;
            case 16:
                HMRecyclerView recyclerView = (HMRecyclerView) target;
                // Every HMViewPager ancestor, not just the nearest one, is told about this
                // recycler view.
                for (ViewParent parent = recyclerView.getParent(); parent != null; parent = parent.getParent()) {
                    if (parent instanceof HMViewPager) {
                        ((HMViewPager) parent).setNestedChildView(recyclerView);
                    }
                }
                break;
            case 17:
                View editText = (EditText) target;
                ((InputMethodManager) editText.getContext().getSystemService("input_method")).showSoftInput(editText, 1);
                break;
            case 18:
                h.e_2 drawable = (h.e_2) target;
                drawable.a(true);
                drawable.invalidateSelf();
                break;
            case 19:
                View banner = (Banner) target;
                ViewGroup.LayoutParams bannerParams = banner.getLayoutParams();
                // The height is set to 1.3 times the width; for example, a width of 1000 gives a
                // height of 1300.
                bannerParams.height = Double.valueOf(banner.getWidth() * 1.3).intValue();
                banner.setLayoutParams(bannerParams);
                break;
            case 20:
                try {
                    PlaybackHelper.update((PlaybackHelper) target);
                } catch (Exception e) {
                    DrawableUtils.logError(e);
                }
                break;
            case 21:
                BaseLiveActivity baseLiveActivity = (BaseLiveActivity) target;
                BasePopupWindow redPop = baseLiveActivity.redPop;
                // Only one red-packet pop shows at a time; redList must not be empty here, because
                // get(0) would throw.
                if (redPop == null || !redPop.isShowing()) {
                    (baseLiveActivity.redPop = new ZbRedPop(baseLiveActivity, 2,
                            new Object[]{((RedData) baseLiveActivity.redList.get(0)).redPacket.live_packet_id, LiveManager.getInstance().user.id}))
                            .show();
                    baseLiveActivity.redList.remove(0);
                }
                break;
            case 22:
                VerticalPlayActivity verticalPlayActivity = (VerticalPlayActivity) target;
                PrivaTroFramView shopView = verticalPlayActivity.shopView;
                // The next goods item is shown only while the shop view is idle; goodsList must
                // not be empty.
                if (shopView != null && !shopView.showing) {
                    shopView.setShopData((GoodsData) verticalPlayActivity.goodsList.get(0));
                    verticalPlayActivity.goodsList.remove(0);
                }
                break;
            case 23:
                View shopLayout = ((PrivaTroFramView) target).shopLayout;
                // Slides the layout in from one full width off to the left over 450 ms.
                ObjectAnimator animator = ObjectAnimator.ofFloat(shopLayout, "TranslationX",
                        new float[]{-shopLayout.getWidth(), 0.0f});
                animator.setDuration(450);
                animator.addListener(new androidx.appcompat.widget.c_2(this, 7));
                animator.start();
                break;
            case 24:
                BlurImageView blurImageView = (BlurImageView) target;
                blurImageView.e(blurImageView.e);
                break;
            case 25:
                ((NewsActivity) ((PageLoadCallback) target).host).hideLoadingView();
                break;
            case 26:
                XXSidebarView sidebarView = (XXSidebarView) target;
                sidebarView.shadeView.setVisibility(8);
                sidebarView.panelView.setTranslationX(0.0f);
                break;
            case 27:
                KeyboardUtils.showKeyboard((View) target);
                break;
            case 28:
                // Match the stretch view's height to the measured content height
                CouponItemView couponItemView = (CouponItemView) target;
                int height = couponItemView.contentView.getHeight();
                // A height of 0 means the content has not been laid out yet, so the stretch view
                // keeps its current size.
                if (height > 0) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) couponItemView.stretchView.getLayoutParams();
                    layoutParams.height = height;
                    couponItemView.stretchView.setLayoutParams(layoutParams);
                }
                break;
            // Every unmatched action is treated as a live-goods refresh; it is skipped when the
            // fragment is detached or its content view is gone.
            default:
                LiveGoodsFragment fragment = (LiveGoodsFragment) target;
                if (fragment.isAdded() && fragment.contentView != null) {
                    fragment.refreshData();
                }
                break;
        }
    }
}
