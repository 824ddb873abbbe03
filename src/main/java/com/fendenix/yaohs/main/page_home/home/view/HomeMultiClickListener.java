/*
 * Routes one click handler to many screens, views and dialogs. Each instance stores a target
 * object and a kind number. On each click, the kind picks a switch branch that casts the target to
 * the type that branch expects and runs its action. The same class serves reload buttons on home
 * and video fragments, live-play controls, coupon and VIP actions, search submits and navigation
 * shortcuts. The target given to the constructor must match the kind, or the cast throws
 * ClassCastException on the first click.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.min_bean.CouponItem;
import com.fendenix.yaohs.main.page_home.home.z_one_home.HomeFragment;
import com.fendenix.yaohs.main.page_home.home.z_three_home.HomePageFragment;
import com.fendenix.yaohs.main.page_home.home.z_tow_home.MainHomeFragment;
import com.fendenix.yaohs.main.page_home.home.view.but.HomeButFragment;
import com.fendenix.yaohs.main.page_home.live.hv_play.video_zb.HorizontalPlayActivity;
import com.fendenix.yaohs.main.page_home.live.live_list.VideoHbFragment;
import com.fendenix.yaohs.main.page_home.live.live_list.VideoZbFragment;
import com.fendenix.yaohs.main.page_home.live_2026.Live06PlayActivity;
import com.fendenix.yaohs.main.page_home.live_2026.live_landscape.Live06PlayLandscapeActivity;
import com.fendenix.yaohs.main.page_home.live_2026.view.FloatView;
import com.fendenix.yaohs.main.page_home.live_2026.view.LiveDhbView;
import com.fendenix.yaohs.main.page_home.live_2026.view.LiveGoodsShowView;
import com.fendenix.yaohs.main.page_home.live_list.LiveListActivity;
import com.fendenix.yaohs.main.page_home.wheel.view.WheelPopListView;
import com.fendenix.yaohs.main.page_home.zone_all.view.ZoneCouponView;
import com.fendenix.yaohs.main.page_home.zone_all.view.ZonePtListView;
import com.fendenix.yaohs.main.page_min.coupon_shop.pop.CoushopMsgPop;
import com.fendenix.yaohs.main.page_min.coupon_shop.view.CoushopListButView;
import com.fendenix.yaohs.main.page_min.duihuan_coupon.DuihuanCouponActivity;
import com.fendenix.yaohs.main.page_min.min.MinFragment;
import com.fendenix.yaohs.main.page_min.signIn.PopSign;
import com.fendenix.yaohs.main.page_min.signIn.del.PopDelSign;
import com.fendenix.yaohs.main.page_min.signIn.del.SignInDelView;
import com.fendenix.yaohs.main.page_min.vip.VipRightActivity;
import com.fendenix.yaohs.main.page_min.vip.view.VipListTop;
import com.fendenix.yaohs.main.page_min.vip.view.VipSpecialView;
import com.fendenix.yaohs.main_ywy.page_contxt.choose.ChooseSearchView;
import com.fendenix.yaohs.main_ywy.page_ywymy.daka_ywy.daka_client.DakaUserActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.huiyuanxl_ywy.HuiyuanXliangSearchView;
import com.fendenix.yaohs.main_ywy.page_ywymy.order_ywy.OrderSearchView;
import com.fendenix.yaohs.main_ywy.page_ywymy.xiaoliang_ywy.view.XliangSearchView;
import com.fendenix.yaohs.module.activits.SeckillActivity;
import com.fendenix.yaohs.module.means.MeansActivity;
import com.fendenix.yaohs.module.order.OrderMangerActivity;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

import app.devicecompat.GoodsPriceBinder;
import live.LiveManager;
import app.codec.ActionRouter;
import app.util.ListUtils;

import java.util.ArrayList;

public final class HomeMultiClickListener extends NoDoubleClickListener {

    /**
     * Fixed in the constructor; values 0 to 28 have their own branches, and every other value,
     * negatives included, goes to the default branch.
     */
    public final int kind;
    /**
     * Held as Object so one class can serve every caller; each branch casts it, e.g. kind 0 needs
     * a HomeWeekView.
     */
    public final Object target;

    public HomeMultiClickListener(Object target,int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        switch (kind) {
            case 0:
                HomeWeekView homeWeekView = (HomeWeekView) target;
                // HomeWeekView binds kind 0 to its more button; the jump uses the SelectionBean
                // stored by its setData, so setData must have run before the button is tapped.
                ActionRouter.jumpByTargetType(homeWeekView.getContext(), homeWeekView.selection.targetType, homeWeekView.selection.url);
                break;
            case 1:
                HomeButFragment homeButFragment = (HomeButFragment) target;
                // pageNumber is set to 0 before loadGoods is called, so any read of it during the
                // load sees 0.
                homeButFragment.pageNumber = 0;
                homeButFragment.loadGoods();
                break;
            case 2:
                HomeFragment homeFragment = (HomeFragment) target;
                // Cases 2 to 6 follow one order: show the loading view first, then start the
                // target's load, so the indicator is up before loading begins.
                homeFragment.showLoadingView();
                homeFragment.loadAdIndex();
                break;
            case 3:
                HomePageFragment homePageFragment = (HomePageFragment) target;
                homePageFragment.showLoadingView();
                homePageFragment.loadAds();
                break;
            case 4:
                MainHomeFragment mainHomeFragment = (MainHomeFragment) target;
                mainHomeFragment.showLoadingView();
                mainHomeFragment.loadAds();
                break;
            case 5:
                VideoHbFragment videoHbFragment = (VideoHbFragment) target;
                videoHbFragment.showLoadingView();
                videoHbFragment.loadData();
                break;
            case 6:
                VideoZbFragment videoZbFragment = (VideoZbFragment) target;
                videoZbFragment.showLoadingView();
                videoZbFragment.loadData();
                break;
            case 7:
                Live06PlayActivity live06PlayActivity = (Live06PlayActivity) target;
                // The flag is set before the landscape activity starts, so it is already true
                // whenever this activity next checks it.
                live06PlayActivity.needsReload = true;
                // Rotates the switch button 90 degrees over 300 ms; startActivity does not wait
                // for the animation to finish.
                live06PlayActivity.switchButton.animate().rotation(90.0f).setDuration(300L).start();
                live06PlayActivity.startActivity(
                        new Intent(live06PlayActivity, Live06PlayLandscapeActivity.class));
                // overridePendingTransition must come right after startActivity so the rotate
                // animations replace the default transition.
                live06PlayActivity.overridePendingTransition(
                        R.anim.anim_rotate_landscape_enter, R.anim.anim_rotate_landscape_exit);
                break;
            case 8:
                FloatView floatView = (FloatView) target;
                // When LiveManager holds no videoInfo, the tap removes the floating view and
                // releases the manager instead of opening a player.
                if (LiveManager.getInstance().videoInfo == null) {
                    LiveManager.getInstance().removeFloatView();
                    LiveManager.getInstance().release();
                    break;
                } else {
                    Intent intent = new Intent(floatView.getContext(), HorizontalPlayActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the floating
                    // view's context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    floatView.getContext().startActivity(intent);
                    break;
                }
            case 9:
                LiveDhbView liveDhbView = (LiveDhbView) target;
                // The tap only counts while claimable is set; the optional dhbListener is called
                // first, and reset runs even when no listener is attached.
                if (liveDhbView.claimable) {
                    if (liveDhbView.dhbListener != null) {
                        liveDhbView.dhbListener.onAction();
                    }
                    liveDhbView.reset();
                    break;
                } else {
                    break;
                }
            case 10:
                LiveGoodsShowView liveGoodsShowView = (LiveGoodsShowView) target;
                // Closed by the user: the flag keeps later binds from showing the card again, and
                // the card slides out.
                liveGoodsShowView.pendingShow = true;
                GoodsPriceBinder.hideSidebarView(liveGoodsShowView.root);
                break;
            case 11:
                ((LiveListActivity) target).onBackPressed();
                break;
            case 12:
                ((WheelPopListView) target).refreshLoading();
                break;
            case 13:
                // Collects the ids of coupons whose getReceive() is anything but 1; e.g. values 1,
                // 0, 2 give the ids of the second and third coupon.
                ArrayList arrayList = new ArrayList();
                ZoneCouponView zoneCouponView = (ZoneCouponView) target;
                for (int i = 0; i < zoneCouponView.coupons.size(); i++) {
                    if (((CouponItem) zoneCouponView.coupons.get(i)).getReceive() != 1) {
                        arrayList.add(Integer.valueOf(((CouponItem) zoneCouponView.coupons.get(i)).getId()));
                    }
                }
                // receiveCoupon is only called when at least one id was collected, so a list in
                // which every coupon reports 1 makes no call.
                if (!ListUtils.isEmpty(arrayList)) {
                    ZoneCouponView.receiveCoupon(zoneCouponView, arrayList);
                    break;
                } else {
                    break;
                }
            case 14:
                ((ZonePtListView) target).refreshLoading();
                break;
            case 15:
                CoushopListButView coushopListButView = (CoushopListButView) target;
                Context context = coushopListButView.getContext();
                // The message list goes to CoushopMsgPop wrapped in an Object array, together with
                // the value 1.
                Object[] objArr = {coushopListButView.msgList};
                new CoushopMsgPop(context, 1, objArr).show();
                break;
            case 16:
                // The DuihuanCouponActivity target serves as the context, and the value 8 is
                // passed through unchanged.
                MeansActivity.start((DuihuanCouponActivity) target, 8);
                break;
            case 17:
                OrderMangerActivity.start(((MinFragment) target).getContext(), 0);
                break;
            case 18:
                ((PopSign) target).hide();
                break;
            case 19:
                ((PopDelSign) target).hide();
                break;
            case 20:
                ((SignInDelView) target).hideView();
                break;
            case 21:
                VipRightActivity vipRightActivity = (VipRightActivity) target;
                // Cases 21 and 22 jump with target type 5 and the cover's url, and do nothing
                // while the cover is null.
                if (vipRightActivity.equityCover != null) {
                    ActionRouter.jumpByTargetType(vipRightActivity, 5, vipRightActivity.equityCover.url);
                    break;
                }
                break;
            case 22:
                VipListTop vipListTop = (VipListTop) target;
                if (vipListTop.coverInfo != null) {
                    ActionRouter.jumpByTargetType(vipListTop.getContext(), 5, vipListTop.coverInfo.url);
                    break;
                }
                break;
            case 23:
                VipSpecialView vipSpecialView = (VipSpecialView) target;
                // Any exception raised while building or adding the combination is caught and
                // dropped, so a failed tap ends without any error.
                try {
                    if (vipSpecialView.combination.is_select) {
                        // Runs only when combination.is_select is true; the ids of checked goods
                        // are collected as strings, e.g. id 57 becomes "57".
                        ArrayList arrayList2 = new ArrayList();
                        for (int i2 = 0; i2 < vipSpecialView.items.size(); i2++) {
                            if (((Goods) vipSpecialView.items.get(i2)).isCheck()) {
                                arrayList2.add("" + ((Goods) vipSpecialView.items.get(i2)).getId());
                            }
                        }
                        // The quantity is forced to 1 on the shared combination object before
                        // adding, so any earlier num is overwritten.
                        vipSpecialView.combination.num = 1;
                        VipSpecialView.addToCart(vipSpecialView, vipSpecialView.combination, arrayList2);
                        break;
                    } else {
                        break;
                    }
                } catch (Exception e) {
                    break;
                }
            case 24:
                // Cases 24, 26, 27 and 28 pass the target to a static submit or search method on
                // its own view class.
                ChooseSearchView.submitSearch((ChooseSearchView) target);
                break;
            case 25:
                DakaUserActivity dakaUserActivity = (DakaUserActivity) target;
                // With no selected user the tap does nothing; otherwise the user is returned under
                // the extra key DakaUserBean with result code -1, which is Activity.RESULT_OK, and
                // the screen finishes.
                if (dakaUserActivity.selectedUser != null) {
                    Intent intent2 = new Intent();
                    intent2.putExtra("DakaUserBean", dakaUserActivity.selectedUser);
                    dakaUserActivity.setResult(-1, intent2);
                    dakaUserActivity.finish();
                    break;
                }
                break;
            case 26:
                HuiyuanXliangSearchView.submitSearch((HuiyuanXliangSearchView) target);
                break;
            case 27:
                OrderSearchView.submit((OrderSearchView) target);
                break;
            case 28:
                XliangSearchView.search((XliangSearchView) target);
                break;
            default:
                // Reached by any kind not listed above; opens the activity's banner through
                // ActionRouter when one is set.
                SeckillActivity seckillActivity = (SeckillActivity) target;
                if (seckillActivity.banner != null) {
                    ActionRouter.jumpByBanner(seckillActivity, seckillActivity.banner);
                    break;
                }
                break;
        }
    }
}
