package com.fendenix.yaohs.main.page_home.goods_list.screen.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.media.session.g;
import android.view.View;

import java.util.ArrayList;
import androidx.media3.common.x0_2;
import androidx.media3.exoplayer.h0_2;
import androidx.media3.ui.PlayerControlView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.pay_bean.PayStateBean;
import com.fendenix.yaohs.main.page_home.goods_list.screen.bottom.BottomSreenFragment;
import com.fendenix.yaohs.main.page_home.goods_list.screen_new.ScreenCjView;
import com.fendenix.yaohs.main.page_home.goods_list.screen_new.ScreenGgView;
import com.fendenix.yaohs.main.page_home.home.view.ms_list.HomeMsView;
import com.fendenix.yaohs.main.page_home.home.view.msx_list.HomeXMsView;
import com.fendenix.yaohs.main.page_home.live_2026.Live06BackPayActivity;
import com.fendenix.yaohs.module.activits.SeckillActivity;
import com.fendenix.yaohs.module.activits.fragment.ActivitsLadderFragment;
import com.fendenix.yaohs.module.activits.fragment.PromotionListFragment;
import com.fendenix.yaohs.module.columnclinic.dialog.HintClinicPop;
import com.fendenix.yaohs.module.columncx.LadderFragment;
import com.fendenix.yaohs.module.goods.fragment.GoodFragment;
import com.fendenix.yaohs.module.goods.fragment.GoodsInstructionFragment;
import com.fendenix.yaohs.module.means.fragment.ExplosiveGoldFragment;
import com.fendenix.yaohs.module.means.fragment.GoldCoinFragment;
import com.fendenix.yaohs.module.means.fragment.PointsFragment;
import com.fendenix.yaohs.module.means.fragment.RedPacketFragment;
import com.fendenix.yaohs.module.pay_new.pop.CardPayCodePop;
import com.fendenix.yaohs.module.pay_new.view.CashCardView;
import com.fendenix.yaohs.module.pay_new.view.PayCardCallback;
import com.fendenix.yaohs.main.page_home.study_pay.CountdownTimer;
import com.fendenix.yaohs.tools.item_redyu.XXRedyuLackyPop;
import com.fendenix.yaohs.ui.activits.CommonListActivity;
import com.fendenix.yaohs.ui.activits.GoldCoinChangeActivity;
import com.fendenix.yaohs.web.CommonWebActivity;
import com.fendenix.yaohs.web.base.BaseWebActivity;
import com.google.common.base.Preconditions;
import com.gardevan.live.view.replay.ExoVideoView;

import live.goods.LiveGoodsFragment;
import live.landscape.LandscapeMsgFragment;

import q3.p_2;
import q3.y_2;

import app.codec.ActionRouter;

import session.UserSession;

/**
 * One click listener shared by many screens; kind picks the branch, and target must be the exact
 * type that branch casts to, or onClick throws ClassCastException.
 */
public final class DispatchClickListener implements View.OnClickListener {

    public final int kind;

    public final Object target;

    /**
     * The constructor does not check that kind and target match; a mismatch only shows up at click
     * time.
     */
    public DispatchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onClick(View view) {

        // Any kind above 28 falls to the default branch, so target must then be a HomeXMsView.
        switch (kind) {
            case 0:
                ((DosageFragment) target).toggleOpen(view);
                break;
            case 1:
                ((GuigMainFragment) target).toggleOpen(view);
                break;
            case 2:
                ((BottomSreenFragment) target).loadTool.showLoading();
                break;
            case 3:
                ScreenCjView screenCjView = (ScreenCjView) target;
                // Each click flips the state, so the label always names the action the next click
                // will take.
                screenCjView.expanded = !screenCjView.expanded;
                screenCjView.expandView.setText(screenCjView.expanded ? "收起" : "展开");
                // The follow-up work is posted to the view's queue, so it runs after the label
                // text change has been applied.
                // Expanded shows every manufacturer, collapsed the first 10.
                screenCjView.post(() -> screenCjView.adapter.setNewData(screenCjView.expanded ? screenCjView.items
                        : new ArrayList(screenCjView.items.subList(0, Math.min(10, screenCjView.items.size())))));
                break;
            case 4:
                ScreenGgView screenGgView = (ScreenGgView) target;
                screenGgView.expanded = !screenGgView.expanded;
                screenGgView.expandView.setText(screenGgView.expanded ? "收起" : "展开");
                screenGgView.post(() -> screenGgView.adapter.setNewData(screenGgView.expanded ? screenGgView.items
                        : new ArrayList(screenGgView.items.subList(0, Math.min(10, screenGgView.items.size())))));
                break;
            case 5:
                int value = Live06BackPayActivity.defaultValue;
                ((Live06BackPayActivity) target).finish();
                break;
            case 6:
                ActivitsLadderFragment.handleClick((ActivitsLadderFragment) target);
                break;
            case 7:
                PromotionListFragment.handleClick((PromotionListFragment) target);
                break;
            case 8:
                LadderFragment.handleClick((LadderFragment) target);
                break;
            case 9:
                ((GoodsInstructionFragment) target).onActionClick();
                break;
            case 10:
                ((GoodFragment) target).onActionClick();
                break;
            case 11:
                ((Activity) ((Context) target)).onBackPressed();
                break;
            case 12:
                CommonWebActivity.startWithTitle(((ExplosiveGoldFragment) target).getContext(), "", "https://appweb.shopapp.example/#/boomIndex");
                break;
            case 13:
                Context context = ((GoldCoinFragment) target).getContext();
                int value1 = GoldCoinChangeActivity.INITIAL_STATE;
                g.A(context, GoldCoinChangeActivity.class);
                break;
            case 14:
                CommonWebActivity.start(((PointsFragment) target).getContext(), "https://appweb.shopapp.example/#/pointsMall");
                break;
            case 15:
                CommonListActivity.launch(((RedPacketFragment) target).getContext(), 5, true);
                break;
            case 16:
                int value2 = CardPayCodePop.defaultIndex;
                ((CardPayCodePop) target).dismiss();
                break;
            case 17:
                // With no callback attached, the click does nothing.
                PayCardCallback payCardCallback = ((CashCardView) target).payCallback;
                if (payCardCallback != null) {
                    // The callback is cast straight to CountdownTimer, so any other
                    // PayCardCallback implementation set here fails with ClassCastException.
                    CountdownTimer countdownTimer = (CountdownTimer) payCardCallback;
                    paystate.PayStateHelper.handlePayState((paystate.PayStateHelper) countdownTimer.helper, (PayStateBean) countdownTimer.payState);
                    break;
                }
                break;
            case 18:
                BaseWebActivity.onBackClick((BaseWebActivity) target, view);
                break;
            case 19:
                ExoVideoView.onControlClick((ExoVideoView) target, view);
                break;
            case 20:
                LiveGoodsFragment liveGoodsFragment = (LiveGoodsFragment) target;
                // The goods panel is shown only when this fragment is hosted inside a
                // LandscapeMsgFragment; under any other parent, or with no parent, the click is
                // ignored.
                if (liveGoodsFragment.getParentFragment() instanceof LandscapeMsgFragment) {
                    ((LandscapeMsgFragment) liveGoodsFragment.getParentFragment()).showGoodsPanel();
                    break;
                }
                break;
            case 21:
                int value3 = XXRedyuLackyPop.initialState;
                ((XXRedyuLackyPop) target).dismiss();
                break;
            case 22:
                PlayerControlView playerControlView = (PlayerControlView) target;
                // This toggles on w0: the call passes the opposite of the current value.
                if (playerControlView.w0) {
                    playerControlView.o(false);
                } else {
                    playerControlView.o(true);
                }
                break;
            case 23:
                PlayerControlView playerControlView2 = ((q3.j_2) target).d;
                // The player can be absent, or may not support command 29; in either case the
                // dialog stays open and no parameters change.
                if (playerControlView2.u0 != null && ((androidx.media3.common.g) playerControlView2.u0).c(29)) {
                    b2.k_2 trackParameters = (b2.k_2) ((h0_2) playerControlView2.u0).I();
                    b2.j_2 builder = new b2.j_2(trackParameters);
                    builder.b(1);
                    builder.i(1, false);
                    x0_2 parameters = builder.a();
                    ((h0_2) playerControlView2.u0).W(parameters);
                    String string = playerControlView2.getResources().getString(R.string.exo_track_selection_auto);
                    ((String[]) playerControlView2.m.c)[1] = string;
                    playerControlView2.r.dismiss();
                    break;
                }
                break;
            case 24:
                p_2 exoTrackViewHolder = (p_2) target;
                // The binding adapter position decides the action: row 0 and row 1 open their
                // sub-menus anchored on G, and any other row closes the popup.
                int currentIndex = exoTrackViewHolder.getBindingAdapterPosition();
                PlayerControlView playerView = exoTrackViewHolder.d;
                View cannet = playerView.G;
                if (currentIndex == 0) {
                    // Both sub-menus need G as their anchor view, so a null G fails fast here
                    // instead of inside e.
                    Preconditions.checkNotNull(cannet);
                    playerView.e(playerView.n, cannet);
                    break;
                } else if (currentIndex == 1) {
                    Preconditions.checkNotNull(cannet);
                    playerView.e(playerView.p, cannet);
                    break;
                } else {
                    playerView.r.dismiss();
                    break;
                }
            case 25:
                PlayerControlView playerControlView3 = ((q3.j_2) target).d;
                // This uses the same guard as kind 23: with no player or no support for command
                // 29, the dialog is left open.
                if (playerControlView3.u0 != null && ((androidx.media3.common.g) playerControlView3.u0).c(29)) {
                    b2.k_2 trackParameters1 = (b2.k_2) ((h0_2) playerControlView3.u0).I();
                    b2.j_2 builder1 = new b2.j_2(trackParameters1);
                    builder1.b(3);
                    builder1.d();
                    builder1.f();
                    builder1.h();
                    x0_2 parameters = builder1.a();
                    ((h0_2) playerControlView3.u0).W(parameters);
                    playerControlView3.r.dismiss();
                    break;
                }
                break;
            case 26:
                y_2 exoOverflowController = (y_2) target;
                // g() runs before either animation starts; a click on any other view id only gets
                // that call.
                exoOverflowController.g();
                if (view.getId() == R.id.exo_overflow_show) {
                    exoOverflowController.r.start();
                } else if (view.getId() == R.id.exo_overflow_hide) {
                    exoOverflowController.s.start();
                }
                break;
            case 27:
                int type = HintClinicPop.DEFAULT_TYPE;
                ((HintClinicPop) target).getListener().onCallback(1);
                break;
            case 28:
                HomeMsView homeMsView = (HomeMsView) target;
                int value4 = HomeMsView.defaultValue;
                Context context1 = homeMsView.getContext();
                // When the session intercepts, for example to ask for a login, the seckill page is
                // not opened.
                if (!UserSession.isIntercepted(context1)) {
                    SeckillActivity.launch(homeMsView.getContext());
                    break;
                }
                break;
            default:
                HomeXMsView homeXMsView = (HomeXMsView) target;
                int value6 = HomeXMsView.defaultValue;
                Context context2 = homeXMsView.getContext();
                int value7 = 5;
                // The route type (5) and path are fixed, so every HomeXMsView click goes to the
                // same special-district list.
                String encodedPath = "/specialDistrictList?id=32";
                ActionRouter.jumpByTargetType(context2, value7, encodedPath);
                break;
        }
    }
}
