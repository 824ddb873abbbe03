/*
 * Adapts a single object to many callback interfaces from Android, AndroidX, media3, Material and
 * several UI libraries. Each instance pairs a type code with a target, and every callback first
 * casts target to the class it works on. Callbacks with several uses switch on type to pick a
 * branch. A caller must therefore build each instance with a target matching the callbacks it will
 * receive, or the cast throws ClassCastException. loggerFor keeps one TagLogger per shortened tag
 * in the ConcurrentHashMap that CartItemWrapper(int) creates for most types.
 */
package app.listener3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.util.SparseBooleanArray;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.fendenix.yaohs.bean.common.SeckillItem;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.bean.min_bean.XImgsBean;
import com.fendenix.yaohs.main.page_afront.LoginActivity;
import com.fendenix.yaohs.main.page_home.chinese_herb.view.ChBannerView;
import com.fendenix.yaohs.main.page_home.goods_list.view.GoodsBannerView;
import com.fendenix.yaohs.main.page_home.home.view.HomeBannerView;
import com.fendenix.yaohs.main.page_home.live.live_list.VideoHbFragment;
import com.fendenix.yaohs.main.page_home.zone_all.view.ZonePtTimeView;
import com.fendenix.yaohs.main.page_min.coupon_shop.coupon_pay.CouponPayActivity;
import com.fendenix.yaohs.main.page_min.min_new.MinNewFragment;
import com.fendenix.yaohs.main.page_min.recharge.rec_pay.RecPayActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.assets_ywy.fragment.AssetsLeftFragment;
import com.fendenix.yaohs.module.activits.SeckillActivity;
import com.fendenix.yaohs.module.order.fragment.OrderGroupFragment;
import com.fendenix.yaohs.module.order.adapter.UpVoncherActivity;
import com.fendenix.yaohs.tools.ImageEngineProvider;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.CancelableFontCallback;
import com.google.android.material.navigation.NavigationBarView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import top.zibin.luban.OnNewCompressListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.listener.OnBannerListener;

import app.countdown.TimerListener;
import notice.NoticeUtils;
import app.codec.ActionRouter;
import seckill.adapter.SeckillTitleAdapter;
import toast.ToastUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Type matters only in onMenuItemSelected, onMenuModeChange, OnBannerClick, onLoadMore, onCancel,
 * onTick and onRefresh. The other callbacks ignore it and rely on the cast alone.
 */
public final class CartItemWrapper implements MenuBuilder.Callback, OnApplyWindowInsetsListener, OnTabSelectListener, OnBannerListener, OnRefreshListener, TimerListener, OnLoadMoreListener, OnNewCompressListener, OnRefreshLoadMoreListener, OnResultCallbackListener, ViewUtils.OnApplyWindowInsetsListener, CancelableFontCallback.ApplyFont {
    /**
     * Values with no case fall to each switch's default branch. For example, type 3 in
     * OnBannerClick treats target as a HomeBannerView.
     */
    public final int type;
    /**
     * Shared by all callbacks. Never reassigned after construction, so an instance serves one
     * target for its whole life.
     */
    public final Object target;
    /**
     * Read and written only by the CoordinatorLayout insets callback. It starts null, so the first
     * non-null insets always count as changed.
     */
    private WindowInsetsCompat lastInsets;

    /**
     * Stores the target exactly as passed, including null. Only the compression callbacks check
     * target for null.
     */
    public CartItemWrapper(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Only types 1 and 9 get a special target. Every other type gets an empty ConcurrentHashMap,
     * which loggerFor() needs as its tag cache.
     */
    public CartItemWrapper(int i) {
        this.type = i;
        switch (i) {
            case 1:
                this.target = new ImageEngineProvider(11);
                return;
            case 9:
                this.target = new SparseBooleanArray();
                return;
            default:
                this.target = new ConcurrentHashMap<>();
                return;
        }
    }

    /**
     * Keeps only the UUID and fixes type 2. The int and both arrays are not stored.
     */
    public CartItemWrapper(UUID uuid, int i, byte[] bArr, UUID[] uuidArr) {
        this.type = 2;
        this.target = uuid;
    }

    // Keeps the part after the last dot if it fits in 23 characters, else the last 22 characters behind a '*'.
    public static String shortenName(String str) {
        int length = str.length();
        // 46 is '.'. A name without dots gives -1 and goes straight to the '*' form.
        int lastIndexOf = str.lastIndexOf(46);
        if (lastIndexOf != -1 && length - (lastIndexOf + 1) <= 23) {
            return str.substring(lastIndexOf + 1);
        }
        // Only reached with names over 23 characters from loggerFor(). The result is then exactly
        // 23 characters: a '*' plus 22.
        return "*" + str.substring(length - 22);
    }

    private final void doNothing() {
    }

    private final void ignoreMenu(MenuBuilder menu) {
    }

    private final void skip() {
    }

    /**
     * The result's tag is never longer than 23 characters. Each of the three shortening paths
     * below ends at 23 or fewer.
     */
    public final TagLogger loggerFor(String str) {
        tag:
        if (str == null) {
            // A null name shares one cached logger under the tag "null".
            str = "null";
        } else {
            int length = str.length();
            if (length > 23) {
                // Abbreviates each package part to its first letter until the name fits in 23 characters.
                StringBuilder sb = new StringBuilder(26);
                int i = 0;
                int i2 = 0;
                do {
                    int indexOf = str.indexOf(46, i);
                    if (indexOf == -1) {
                        // i2 is still 0 only when the name has no dot at all. For
                        // "com.example.net.HttpClient" (26 characters), the prefix "c*.e*.n*." is
                        // 9 long, and (26 - 16) + 9 = 19 fits, giving "c*.e*.n*.HttpClient".
                        if (i2 != 0 && (length - i) + i2 <= 23) {
                            str = sb.append((CharSequence) str, i, length).toString();
                        } else {
                            // Reached when even the abbreviated form is too long. For
                            // "com.example.net.HttpClientManager" (33 characters), (33 - 16) + 9 =
                            // 26 > 23, so shortenName keeps "HttpClientManager".
                            str = shortenName(str);
                        }
                        break tag;
                    } else {
                        sb.append((CharSequence) str, i, i + 1);
                        // One-letter parts keep just their letter, so "a" becomes "a." while "com"
                        // becomes "c*.".
                        if (indexOf - i > 1) {
                            sb.append('*');
                        }
                        sb.append('.');
                        i = indexOf + 1;
                        i2 = sb.length();
                    }
                } while (i2 <= 23);
                str = shortenName(str);
            }
        }
        // Requires the map built by CartItemWrapper(int) for a type other than 1 or 9.
        // AppConstants.listener uses type 0 for this.
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.target;
        TagLogger logger = (TagLogger) concurrentHashMap.get(str);
        if (logger == null) {
            logger = new TagLogger(str);
            // Racing callers for one tag may each build a TagLogger, but putIfAbsent keeps the
            // first one stored. The losers return that stored instance, so each tag maps to
            // exactly one logger.
            TagLogger existing = (TagLogger) concurrentHashMap.putIfAbsent(str, logger);
            if (existing != null) {
                logger = existing;
            }
        }
        return logger;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        // Work is done only when the insets differ from the stored ones. Repeated identical
        // dispatches don't trigger a layout. (The last insets handled are kept in this object.)
        if (!Objects.equals(this.lastInsets, insets)) {
            this.lastInsets = insets;
            boolean z = insets.getSystemWindowInsetTop() > 0;
            // Drawing is skipped only when there is neither a positive top inset to paint nor a
            // background.
            coordinatorLayout.setWillNotDraw(!z && coordinatorLayout.getBackground() == null);
            // Already consumed insets skip the children. Otherwise each child that fits system
            // windows and has a Behavior gets the insets in child order, seeing whatever the
            // previous Behavior returned. The loop stops at the first Behavior that consumes them.
            if (!insets.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).getBehavior();
                    if (childAt.getFitsSystemWindows() && behavior != null) {
                        insets = behavior.onApplyWindowInsets(coordinatorLayout, childAt, insets);
                        if (insets.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            // Requested on every change, even when the incoming insets were already consumed.
            coordinatorLayout.requestLayout();
        }
        // For unchanged insets this is the argument itself. Otherwise it is the result of the last
        // Behavior called, if any.
        return insets;
    }

    // First frame shown: reported to the renderer's listeners (the dispatcher posts it on their
    // handler).
    public final void reportRenderedFirstFrame() {
        // The target is a VideoOutputState here and in countDroppedFrame and notifyWakeup.
        VideoOutputState renderer = (VideoOutputState) this.target;
        Surface surface = renderer.surface;
        // Without a surface nothing is reported and renderedFirstFrame stays as it was.
        if (surface != null) {
            VideoRendererEventListener.EventDispatcher dispatcher = renderer.dispatcher;
            if (dispatcher != null) {
                dispatcher.renderedFirstFrame(surface);
            }
            // Set even when no dispatcher is attached, so the flag does not depend on anyone
            // listening.
            renderer.renderedFirstFrame = true;
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        boolean z = false;
        Object obj = this.target;
        switch (this.type) {
            case 4:
                // The menu view hands the item to its toolbar's owner: with the toolbar as the
                // action bar, that is the activity's own menu handling.
                Context context = ((ActionMenuView) obj).getContext();
                // A context that is not an Activity leaves z false, so the item is reported as
                // unhandled.
                if (context instanceof Activity) {
                    z = ((Activity) context).onMenuItemSelected(0, menuItem);
                }
                return z;
            // Type 5 handles no item selections. Its work is in onMenuModeChange.
            case 5:
                return false;
            default:
                ((NavigationBarView) obj).getClass();
                ((NavigationBarView) obj).getClass();
                return false;
        }
    }

    public void addIf(int i, boolean z) {
        SparseBooleanArray state = (SparseBooleanArray) this.target;
        // Only true is ever stored. A false call leaves any earlier entry untouched, so once a key
        // is set to true it stays true.
        if (z) {
            state.put(i, true);
        } else {
            state.getClass();
        }
    }

    // A frame was dropped: counted as one dropped decoder buffer.
    public final void countDroppedFrame() {
        VideoOutputState renderer = (VideoOutputState) this.target;
        // Dropped frames are counted only while a surface is attached.
        if (renderer.surface != null) {
            renderer.updateDroppedBufferCounters(0, 1);
        }
    }

    public final void notifyWakeup() {
        Renderer.WakeupListener listener = ((VideoOutputState) this.target).wakeupListener;
        // With no listener registered, the wakeup has no effect.
        if (listener != null) {
            listener.onWakeup();
        }
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        // Type 4 always asks the activity to prepare the menu. Type 5 does so only while the
        // overflow is closed.
        switch (this.type) {
            case 4: {
                // The menu view's owner prepares the menu again.
                Context context = ((ActionMenuView) this.target).getContext();
                if (context instanceof Activity) {
                    ((Activity) context).onPrepareOptionsMenu(menu);
                }
                return;
            }
            case 5: {
                Toolbar toolbar = (Toolbar) this.target;
                // While the overflow menu is not showing, the menu providers (the activity and its
                // fragments) prepare the menu.
                if (!toolbar.isOverflowMenuShowing()) {
                    Context context = toolbar.getContext();
                    if (context instanceof Activity) {
                        ((Activity) context).onPrepareOptionsMenu(menu);
                    }
                }
                return;
            }
            // Every other type ignores mode changes.
            default:
                return;
        }
    }

    @Override
    public final void apply(Typeface typeface) {
        // The target must be a CollapsingTextHelper, and only its collapsed typeface is set here.
        CollapsingTextHelper textHelper = (CollapsingTextHelper) this.target;
        // The pending font callback is cancelled before the typeface is applied, and the text is
        // laid out again only for a different typeface, so repeated identical callbacks cost
        // nothing.
        textHelper.setCollapsedTypeface(typeface);
    }

    @Override // com.youth.banner.listener.OnBannerListener
    public final void OnBannerClick(Object obj, int i) {
        // Position i selects the same-index entry, cast to HomeBanner. Types 13 and 14 read the
        // view's banners list, and the default reads bannerBeans. The view's context starts the
        // navigation.
        switch (this.type) {
            case 13:
                ChBannerView chBannerView = (ChBannerView) this.target;
                ActionRouter.jumpByBanner(chBannerView.getContext(), (HomeBanner) chBannerView.banners.get(i));
                return;
            case 14:
                GoodsBannerView goodsBannerView = (GoodsBannerView) this.target;
                ActionRouter.jumpByBanner(goodsBannerView.getContext(), (HomeBanner) goodsBannerView.banners.get(i));
                return;
            default:
                HomeBannerView homeBannerView = (HomeBannerView) this.target;
                ActionRouter.jumpByBanner(homeBannerView.getContext(), (HomeBanner) homeBannerView.bannerBeans.get(i));
                return;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        BottomAppBar bottomAppBar = (BottomAppBar) this.target;
        // The bar records the bottom, left and right insets it pads for and, when the left or
        // right one changed, cancels its running animations and places the cradle and the button
        // again. Its own insets listener does that, so the insets are handed to the bar.
        ViewCompat.dispatchApplyWindowInsets(bottomAppBar, insets);
        // The insets are returned unchanged to the caller whatever the bar did with them.
        return insets;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // Type 21 lets AssetsLeftFragment page on its own. Other types page OrderGroupFragment
        // through pageIndex.
        switch (this.type) {
            case 21:
                ((AssetsLeftFragment) this.target).loadPage();
                return;
            default:
                OrderGroupFragment orderGroupFragment = (OrderGroupFragment) this.target;
                // The page is advanced before loading, while onRefresh resets it to 0. So a
                // refresh followed by two load-mores requests pages 0, 1 and 2.
                orderGroupFragment.pageIndex++;
                orderGroupFragment.loadOrderList();
                return;
        }
    }

    @Override // com.flyco.tablayout.listener.OnTabSelectListener
    public final void onTabReselect(int i) {
    }

    @Override // com.flyco.tablayout.listener.OnTabSelectListener
    public final void onTabSelect(int i) {
        LoginActivity loginActivity = (LoginActivity) this.target;
        // Tab 0 is the password login and tab 1 the code login. Any other index changes nothing,
        // not even tabIndex.
        if (i == 0) {
            loginActivity.tabIndex = 0;
            loginActivity.accountInput.setHint("请输入登录名/手机号");
            EditText editText = loginActivity.passInput;
            editText.setHint("请输入密码");
            // Tab 0 masks the second field as a password. Tab 1 shows the code as typed.
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            EditText editText2 = loginActivity.passInput;
            // Moves the cursor to the end of the old text, which is cleared right after.
            editText2.setSelection(editText2.getText().length());
            loginActivity.accountInput.setText("");
            loginActivity.passInput.setText("");
            loginActivity.agreementLayout.setVisibility(0);
            loginActivity.loginLayout.setVisibility(0);
            loginActivity.scanButton.setVisibility(0);
            loginActivity.sendCodeButton.setVisibility(8);
        } else if (i == 1) {
            loginActivity.tabIndex = 1;
            loginActivity.accountInput.setHint("请输入手机号");
            EditText editText3 = loginActivity.passInput;
            editText3.setHint("验证码");
            editText3.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            EditText editText4 = loginActivity.passInput;
            editText4.setSelection(editText4.getText().length());
            loginActivity.accountInput.setText("");
            loginActivity.passInput.setText("");
            loginActivity.agreementLayout.setVisibility(8);
            // 4 is INVISIBLE, so loginLayout keeps its space in tab 1. The views set to 8 (GONE)
            // drop out of the layout.
            loginActivity.loginLayout.setVisibility(4);
            loginActivity.scanButton.setVisibility(8);
            loginActivity.sendCodeButton.setVisibility(0);
        }
    }

    @Override
    public final void onCancel() {
        Object obj = this.target;
        // Types 18 and 20 show the same toast and then let their payment activity end the payment.
        // Other types only show a notice.
        switch (this.type) {
            case 18:
                ToastUtils.showToast("支付已被取消");
                ((CouponPayActivity) obj).closePage();
                return;
            case 20:
                ToastUtils.showToast("支付已被取消");
                ((RecPayActivity) obj).finishPaying();
                return;
            default:
                NoticeUtils.show("取消选择");
                return;
        }
    }

    @Override // com.luck.picture.lib.luban.OnNewCompressListener
    public final void onError(String str, Throwable th) {
        // A null target drops the result. On failure the key is passed with a null value, while
        // onSuccess passes the compressed file's absolute path.
        OnKeyValueResultCallbackListener onKeyValueResultCallbackListener = (OnKeyValueResultCallbackListener) this.target;
        if (onKeyValueResultCallbackListener != null) {
            onKeyValueResultCallbackListener.onCallback(str, null);
        }
    }

    @Override
    public final void onFinish() {
    }

    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public final void onResult(ArrayList arrayList) {
        UpVoncherActivity upVoncherActivity = (UpVoncherActivity) this.target;
        // Each picked item is inserted at index 0, so the entry that was last before the call
        // stays last.
        for (int i = 0; i < arrayList.size(); i++) {
            String availablePath = ((LocalMedia) arrayList.get(i)).getAvailablePath();
            upVoncherActivity.imageList.add(0, new XImgsBean(availablePath));
        }
        // Only one entry is removed per call. For example, 1 entry plus 3 picks gives 4, which is
        // trimmed to 3 by dropping that former tail.
        if (upVoncherActivity.imageList.size() >= 4) {
            ArrayList imageList = upVoncherActivity.imageList;
            imageList.remove(imageList.size() - 1);
        }
        upVoncherActivity.imageAdapter.notifyDataSetChanged();
    }

    @Override // app.countdown.TimerListener
    public final void onTick(long millis) {
        switch (this.type) {
            // Type 17 updates a ZonePtTimeView. Every other type recomputes the statuses of a
            // SeckillActivity's items.
            case 17:
                try {
                    ZonePtTimeView.tick((ZonePtTimeView) this.target);
                } catch (Exception e) {
                    // a failed update is left for the next tick
                }
                return;
            default:
                boolean changed = false;
                int startedIndex = -1;
                SeckillActivity activity = (SeckillActivity) this.target;
                ArrayList items = activity.seckillItems;
                for (int i = 0; i < items.size(); i++) {
                    SeckillItem item = (SeckillItem) items.get(i);
                    try {
                        // Times are compared on the activity's clock, the system clock shifted by
                        // timeOffset. The start check re-reads that same shifted clock.
                        long now = System.currentTimeMillis() + activity.timeOffset;
                        DateFormat dateFormat = activity.dateFormat;
                        // 0: ended, 1: running, 2: not started yet
                        if (now - dateFormat.parse(item.getEndTime()).getTime() > 0L) {
                            if (item.getStatus() == 0) {
                                // An item already in its computed status is skipped, so changed
                                // becomes true only on a real transition.
                                continue;
                            }
                            item.setStatus(0);
                        } else if (System.currentTimeMillis() + activity.timeOffset - dateFormat.parse(item.getStartTime()).getTime() > 0L) {
                            if (item.getStatus() == 1) {
                                continue;
                            }
                            item.setStatus(1);
                            // If several items start in one tick, the last of them wins.
                            startedIndex = i;
                        } else {
                            if (item.getStatus() == 2) {
                                continue;
                            }
                            item.setStatus(2);
                        }
                        changed = true;
                    } catch (ParseException e) {
                        // an item with an unparsable time keeps its status
                    }
                }
                // Nothing is redrawn unless some status changed and the title adapter exists.
                if (changed && activity.adapter != null) {
                    if (startedIndex > -1) {
                        ArrayList fragments = activity.fragments;
                        // The started index moves the selection only when a fragment exists at
                        // that index.
                        if (startedIndex < fragments.size()) {
                            SeckillTitleAdapter titleAdapter = activity.adapter;
                            titleAdapter.selectedPosition = startedIndex;
                            titleAdapter.notifyDataSetChanged();
                            activity.showFragment((Fragment) fragments.get(startedIndex));
                            activity.scrollToItem(startedIndex);
                        }
                    }
                    // Runs on every change, even after the selection branch has already notified
                    // the adapter.
                    activity.adapter.notifyDataSetChanged();
                }
                return;
        }
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Type 16 reloads VideoHbFragment and type 19 re-initialises MinNewFragment. Other types
        // restart OrderGroupFragment's paging from 0.
        switch (this.type) {
            case 16:
                ((VideoHbFragment) this.target).loadData();
                return;
            case 19:
                ((MinNewFragment) this.target).initEvery();
                return;
            default:
                OrderGroupFragment orderGroupFragment = (OrderGroupFragment) this.target;
                orderGroupFragment.pageIndex = 0;
                orderGroupFragment.loadOrderList();
                return;
        }
    }

    @Override // com.luck.picture.lib.luban.OnNewCompressListener
    public final void onSuccess(String str, File file) {
        // A null target means no listener is waiting, so the compressed file is not reported.
        OnKeyValueResultCallbackListener onKeyValueResultCallbackListener = (OnKeyValueResultCallbackListener) this.target;
        if (onKeyValueResultCallbackListener != null) {
            onKeyValueResultCallbackListener.onCallback(str, file.getAbsolutePath());
        }
    }

    @Override // com.luck.picture.lib.luban.OnNewCompressListener
    public final void onStart() {
    }

    /**
     * Video size changes have no effect here, and target is not read.
     */
    public final void onVideoSizeChanged(VideoSize videoSize) {
    }
}
