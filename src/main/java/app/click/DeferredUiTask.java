/*
 * Runs one deferred UI step chosen by an integer action code, so a single Runnable class can be
 * posted for many screens. The constructor stores a target and a code. run switches on the code
 * and casts the target to the type that branch needs, so a code and target that do not match throw
 * ClassCastException. A few codes do nothing, and any code outside 0 to 28 is handled as a live
 * goods fragment refresh.
 */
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

import android.graphics.drawable.Drawable;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.fendenix.yaohs.main.page_afront.NewsCheckListener;
import com.fendenix.yaohs.main.page_afront.start.SplashPop;
import com.fendenix.yaohs.main.page_afront.start.StartActivity;
import com.fendenix.yaohs.main.page_cart.CartManager;
import com.fendenix.yaohs.main.page_cart.cart_view.CartGoodsTimerTask;
import com.fendenix.yaohs.main.page_cart.cart_view.CartNumberUpdateTask;
import com.fendenix.yaohs.main.page_home.live.hv_play.pop.ZbRedPop;
import com.fendenix.yaohs.main.page_home.live.hv_play.video_zb.BaseLiveActivity;
import com.fendenix.yaohs.main.page_home.live.hv_play.video_zb.VerticalPlayActivity;
import com.fendenix.yaohs.main.page_home.live.hv_play.view.shop.PrivaTroFramView;
import com.fendenix.yaohs.main.page_min.news.NewsActivity;
import com.fendenix.yaohs.main.page_min.recharge.RechargeActivity;
import com.fendenix.yaohs.main.page_min.recharge.RechargeAmountWatcher;
import com.fendenix.yaohs.module.goods.adapter.BannerVideoHolder;
import com.fendenix.yaohs.module.pay_new.pop.EwmPop;
import com.fendenix.yaohs.module.pay_new.pop.EwmClickListener;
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

import razerdp.basepopup.BasePopupWindow;
import razerdp.blur.BlurImageView;

import app.countdown.CountdownTimer;
import app.live.playback.PlaybackHelper;
import drawable.DrawableUtils;
import keyboard.KeyboardUtils;
import live.LiveManager;
import live.goods.LiveGoodsFragment;

public final class DeferredUiTask implements Runnable {
    /**
     * Branch selector read by run; fixed at construction.
     */
    public final int action;
    /**
     * Object acted on; its runtime type must match what the branch for action casts it to.
     */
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
                // Without a start_pop key in the sp_common preferences, the splash pop is shown
                // with auto-hide off and no countdown starts. Otherwise a countdown of 1000 ms
                // total with 1000 ms steps is stored on the activity and started, with a
                // LiveCountdownTask carrying code 0 as its callback.
                if (!startActivity.getSharedPreferences("sp_common", 0).contains("start_pop")) {
                    SplashPop splashPop = new SplashPop(startActivity, 2);
                    splashPop.setAutoHide(false);
                    splashPop.show();
                    break;
                } else {
                    int i = StartActivity.UNSET;
                    startActivity.countDownTimer = new CountdownTimer(((long) 1) * 1000, 1000, new LiveCountdownTask(startActivity, 0));
                    startActivity.countDownTimer.start();
                    break;
                }
            case 1:
                try {
                    // The back press that no callback took: the activity finishes.
                    ((ComponentActivity) target).finishAfterTransition();
                    break;
                } catch (IllegalStateException e) {
                    // Only the state-loss error is swallowed, and its message must match exactly,
                    // so a finish after onSaveInstanceState is dropped silently; any other
                    // IllegalStateException is rethrown.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    break;
                }
            case 2:
                // The action bar builds its options menu again from the window callback
                // (onCreatePanelMenu, then onPreparePanel), holding change notifications back
                // meanwhile.
                ((ActionBar) target).invalidateOptionsMenu();
                break;
            case 3:
                View widget = (View) target;
                // Makes the view read its state again, so state-dependent drawables update.
                widget.refreshDrawableState();
                break;
            case 4:
                ((Toolbar) target).showOverflowMenu();
                break;
            case 5:
                // Auto-scroll step of a list: the helper scrolls its list while the finger rests
                // near an edge and posts its own next step.
                break;
            case 6:
                // A media browser client's binder died: the service forgets that connection
                // itself.
                break;
            case 7:
                ViewPager viewPager = (ViewPager) target;
                // The scroll has ended: the pages are laid out again around the current item.
                viewPager.requestLayout();
                break;
            case 8:
                // A progressive media period's loader was released: the period resets its sample
                // queues and releases its extractor itself.
                break;
            case 9:
                // Cases 9 to 12 do the same thing: they pass the task's goods to
                // CartManager.updateGoodsCart. Cases 9 and 10 read the goods from a
                // CartGoodsTimerTask, and 11 and 12 from a CartNumberUpdateTask.
                CartManager.updateGoodsCart(((CartGoodsTimerTask) target).goods);
                break;
            case 10:
                CartManager.updateGoodsCart(((CartGoodsTimerTask) target).goods);
                break;
            case 11:
                CartManager.updateGoodsCart(((CartNumberUpdateTask) target).goods);
                break;
            case 12:
                CartManager.updateGoodsCart(((CartNumberUpdateTask) target).goods);
                break;
            case 13:
                // Parse the entered amount, falling back to 0 when empty or invalid, then reformat it
                RechargeAmountWatcher formatTask = (RechargeAmountWatcher) target;
                try {
                    // Example: an empty field gives 0.0 and "12.5" gives 12.5, while text
                    // Double.parseDouble rejects, such as "12.5.", throws NumberFormatException
                    // and also ends at 0.0.
                    boolean empty = TextUtils.isEmpty(formatTask.activity.priceInput.getText().toString());
                    RechargeActivity rechargeActivity = formatTask.activity;
                    if (empty) {
                        rechargeActivity.amount = 0.0;
                    } else {
                        rechargeActivity.amount = Double.parseDouble(rechargeActivity.priceInput.getText().toString());
                    }
                } catch (Exception e) {
                    formatTask.activity.amount = 0.0;
                }
                RechargeActivity recharge = formatTask.activity;
                TextView amountInput = recharge.priceInput;
                double amount = recharge.amount;
                // Writes the parsed value back through the shared decimal format, so after a
                // failed parse the field shows 0 in that format.
                amountInput.setText(CommonUtils.formatAmount(PriceFormatter.decimalFormat.format(amount)));
                RechargeActivity recharge2 = formatTask.activity;
                // Cancels any hideTask still queued on the activity's handler, only after the
                // field has been rewritten.
                recharge2.handler.removeCallbacks(recharge2.hideTask);
                break;
            case 14:
                ((BannerVideoHolder) target).video.play();
                break;
            case 15:
                EwmClickListener saveAction = (EwmClickListener) target;
                // The QR bitmap is generated from the pop's qrContent and saved through the pop's
                // context, and the pop hides only after saving returns.
                Bitmap bitmap = CommonUtils.createQrCode(saveAction.pop.qrContent);
                EwmPop ewmPop = saveAction.pop;
                ShareHelper.saveBitmap(ewmPop.getContext(), bitmap);
                ewmPop.hide();
                break;
            case 16:
                HMRecyclerView recyclerView = (HMRecyclerView) target;
                // Walks every ancestor up to the root and registers the list with each HMViewPager
                // found. The loop does not stop at the first match, so outer pagers are registered
                // too, not only the nearest.
                for (ViewParent parent = recyclerView.getParent(); parent != null; parent = parent.getParent()) {
                    if (parent instanceof HMViewPager) {
                        ((HMViewPager) parent).setNestedChildView(recyclerView);
                    }
                }
                break;
            case 17:
                // Requests the soft keyboard for the field through the input_method system service
                // with flag 1, InputMethodManager.SHOW_IMPLICIT.
                View editText = (EditText) target;
                ((InputMethodManager) editText.getContext().getSystemService("input_method")).showSoftInput(editText, 1);
                break;
            case 18:
                Drawable drawable = (Drawable) target;
                drawable.invalidateSelf();
                break;
            case 19:
                View banner = (Banner) target;
                ViewGroup.LayoutParams bannerParams = banner.getLayoutParams();
                // Height is 1.3 times the current width, truncated: a banner 1080 px wide gets
                // 1404 px. A banner not yet laid out has width 0 and gets height 0.
                bannerParams.height = Double.valueOf(banner.getWidth() * 1.3).intValue();
                banner.setLayoutParams(bannerParams);
                break;
            case 20:
                try {
                    // Any exception from uploading old logs is logged and swallowed, so it never
                    // leaves run.
                    PlaybackHelper.uploadOldLogs((PlaybackHelper) target);
                } catch (Exception e) {
                    DrawableUtils.logError(e);
                }
                break;
            case 21:
                BaseLiveActivity baseLiveActivity = (BaseLiveActivity) target;
                // The pop built below receives the head packet's live_packet_id and the current
                // video id from LiveManager.
                BasePopupWindow redPop = baseLiveActivity.redPop;
                // Only one red-packet pop shows at a time; pendingReds must not be empty here, because
                // get(0) would throw.
                if (redPop == null || !redPop.isShowing()) {
                    (baseLiveActivity.redPop = new ZbRedPop(baseLiveActivity, 2,
                            new Object[]{((RedData) baseLiveActivity.pendingReds.get(0)).redPacket.live_packet_id, LiveManager.getInstance().videoInfo.id}))
                            .show();
                    // The pop is stored in redPop before show, so the next run sees it showing.
                    // The head entry is removed only after its pop has been shown.
                    baseLiveActivity.pendingReds.remove(0);
                }
                break;
            case 22:
                VerticalPlayActivity verticalPlayActivity = (VerticalPlayActivity) target;
                PrivaTroFramView shopView = verticalPlayActivity.shopView;
                // The next goods item is shown only while the shop view is idle; pendingGoods must
                // not be empty.
                if (shopView != null && !shopView.shopLoaded) {
                    // Hands the head of pendingGoods to the shop view and then drops it from the
                    // queue. While shopLoaded is true, or the view is null, the queue stays
                    // untouched for a later run.
                    shopView.setShopData((GoodsData) verticalPlayActivity.pendingGoods.get(0));
                    verticalPlayActivity.pendingGoods.remove(0);
                }
                break;
            case 23:
                View shopLayout = ((PrivaTroFramView) target).currentShop;
                // Slides the current shop layout in from the left: TranslationX goes from minus
                // its width to 0 over 450 ms, so a layout 300 px wide starts at -300.
                ObjectAnimator animator = ObjectAnimator.ofFloat(shopLayout, "TranslationX",
                        new float[]{-shopLayout.getWidth(), 0.0f});
                animator.setDuration(450);
                animator.start();
                break;
            case 24:
                BlurImageView blurImageView = (BlurImageView) target;
                blurImageView.update();
                break;
            case 25:
                ((NewsActivity) ((NewsCheckListener) target).activity).hideLoadingView();
                break;
            case 26:
                XXSidebarView sidebarView = (XXSidebarView) target;
                // Visibility 8 is View.GONE, so the menu stops taking space, and the trigger
                // layout returns to zero translation.
                sidebarView.menuLayout.setVisibility(8);
                sidebarView.triggerLayout.setTranslationX(0.0f);
                break;
            case 27:
                KeyboardUtils.showKeyboard((View) target);
                break;
            case 28:
                // Match the stretch view's height to the measured content height
                CouponItemView couponItemView = (CouponItemView) target;
                int height = couponItemView.allLayout.getHeight();
                // A height of 0 means allLayout has not been laid out yet; skipping it keeps
                // edgeView's current height.
                if (height > 0) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) couponItemView.edgeView.getLayoutParams();
                    layoutParams.height = height;
                    couponItemView.edgeView.setLayoutParams(layoutParams);
                }
                break;
            default:
                // Reached by any code outside 0 to 28. refreshEmpty runs only while the fragment
                // is attached and has a view, so a task that runs after the view is gone does
                // nothing.
                LiveGoodsFragment fragment = (LiveGoodsFragment) target;
                if (fragment.isAdded() && fragment.getView() != null) {
                    fragment.refreshEmpty();
                }
                break;
        }
    }
}
