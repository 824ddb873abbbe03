/*
 * Routes a click to one of many screens' handlers chosen by an integer kind, so one listener class
 * serves fragments, activities, popups, custom views and media3 player controls. The constructor
 * fixes target and kind. onClick switches on kind, casts target to the type that kind expects and
 * calls into it, sometimes reading or changing that object's public fields directly. Kinds 0 to 28
 * each have their own case, and any other value falls to the default branch. A kind paired with a
 * target of the wrong type fails at the cast with ClassCastException when the view is clicked.
 */
package com.fendenix.yaohs.main.page_home.goods_list.screen.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.media.session.UiHelpers;
import android.view.View;

import java.util.ArrayList;
import androidx.media3.common.C;
import androidx.media3.common.Player;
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
import com.fendenix.yaohs.module.goods.fragment.DetailFragment;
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
import com.gardevan.live.view.replay.ExoVideoView;

import live.goods.LiveGoodsFragment;
import live.landscape.LandscapeMsgFragment;

import pay.adapter.PayStateHelper;

import app.codec.ActionRouter;

import session.UserSession;

/**
 * Fixed pairing of receiver and action; callers create one instance per view, as
 * BottomSreenFragment does with kind 2 for its load view's retry.
 */
public final class DispatchClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; being final, it always picks the same action for this
     * listener.
     */
    public final int kind;

    /**
     * Receiver of the action, typed as Object; each branch casts it, and kinds 12 to 15 use it
     * only to obtain a Context.
     */
    public final Object target;

    /**
     * Neither argument is checked here, so a null target fails only at click time, on branches
     * that call a method on it.
     */
    public DispatchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onClick(View view) {

        switch (kind) {
            // Kinds 0 and 1 hand the view to the toggleOpen method of the dosage or spec child
            // fragment.
            case 0:
                ((DosageFragment) target).toggleOpen(view);
                break;
            case 1:
                ((GuigMainFragment) target).toggleOpen(view);
                break;
            // Kind 2 is the load view's retry from BottomSreenFragment; it only switches that
            // fragment's load tool to its loading state.
            case 2:
                ((BottomSreenFragment) target).loadTool.showLoading();
                break;
            // The flag is flipped first, so both the label and the posted list read the new state,
            // and a second click restores the old one. The collapsed list is copied into a new
            // ArrayList, so the adapter never gets a subList view backed by items.
            case 3:
                ScreenCjView screenCjView = (ScreenCjView) target;
                screenCjView.expanded = !screenCjView.expanded;
                screenCjView.expandView.setText(screenCjView.expanded ? "收起" : "展开");
                // The follow-up work is posted to the view's queue, so it runs after the label
                // text change has been applied.
                // Expanded shows every manufacturer, collapsed the first 10.
                screenCjView.post(() -> screenCjView.adapter.setNewData(screenCjView.expanded ? screenCjView.items
                        : new ArrayList(screenCjView.items.subList(0, Math.min(10, screenCjView.items.size())))));
                break;
            // Same toggle for the spec view. With 3 items, collapsing keeps min(10, 3) = 3, so
            // both states show the same rows; with 14 items it keeps the first 10.
            case 4:
                ScreenGgView screenGgView = (ScreenGgView) target;
                screenGgView.expanded = !screenGgView.expanded;
                screenGgView.expandView.setText(screenGgView.expanded ? "收起" : "展开");
                screenGgView.post(() -> screenGgView.adapter.setNewData(screenGgView.expanded ? screenGgView.items
                        : new ArrayList(screenGgView.items.subList(0, Math.min(10, screenGgView.items.size())))));
                break;
            // Kind 5 closes the back-pay activity.
            case 5:
                ((Live06BackPayActivity) target).finish();
                break;
            // Kinds 6 to 8 call static helpers that take the fragment as an argument, not instance
            // methods.
            case 6:
                ActivitsLadderFragment.refresh((ActivitsLadderFragment) target);
                break;
            case 7:
                PromotionListFragment.handleClick((PromotionListFragment) target);
                break;
            case 8:
                LadderFragment.refreshList((LadderFragment) target);
                break;
            // Kinds 9 and 10 both call onActionClick, on the detail fragment and on the goods
            // fragment respectively.
            case 9:
                ((DetailFragment) target).onActionClick();
                break;
            case 10:
                ((GoodFragment) target).onActionClick();
                break;
            // Kind 11 needs target to be an Activity; the double cast fails for any other object,
            // including a Context that is not an Activity.
            case 11:
                ((Activity) ((Context) target)).onBackPressed();
                break;
            // Kinds 12 and 14 open the web screen with fixed addresses, and kind 12 also passes an
            // empty title.
            case 12:
                CommonWebActivity.startWithTitle(((ExplosiveGoldFragment) target).getContext(), "", "https://appweb.shopapp.example/#/boomIndex");
                break;
            // Kind 13 starts the coin exchange activity from the fragment's context.
            case 13:
                Context context = ((GoldCoinFragment) target).getContext();
                int value1 = GoldCoinChangeActivity.INITIAL_STATE;
                UiHelpers.startActivity(context, GoldCoinChangeActivity.class);
                break;
            case 14:
                CommonWebActivity.start(((PointsFragment) target).getContext(), "https://appweb.shopapp.example/#/pointsMall");
                break;
            // Kind 15 launches the common list screen with the arguments 5 and true.
            case 15:
                CommonListActivity.launch(((RedPacketFragment) target).getContext(), 5, true);
                break;
            // Kind 16 only dismisses the pay-code popup.
            case 16:
                int value2 = CardPayCodePop.defaultIndex;
                ((CardPayCodePop) target).dismiss();
                break;
            // Kind 17 acts only when the card view has a listener, and then requires that listener
            // to be a CountdownTimer. It refreshes the checked state from that timer's stateHelper
            // and payState fields.
            case 17:
                PayCardCallback payCardCallback = ((CashCardView) target).cardListener;
                if (payCardCallback != null) {
                    CountdownTimer countdownTimer = (CountdownTimer) payCardCallback;
                    PayStateHelper.updateCheckedState((PayStateHelper) countdownTimer.stateHelper, (PayStateBean) countdownTimer.payState);
                    break;
                }
                break;
            // Kinds 18 and 19 pass both the target and the clicked view to static handlers of the
            // web activity and of the video view.
            case 18:
                BaseWebActivity.onBackClick((BaseWebActivity) target, view);
                break;
            case 19:
                ExoVideoView.onControlClick((ExoVideoView) target, view);
                break;
            // Kind 20 opens the goods panel only when the goods fragment sits inside a
            // LandscapeMsgFragment. With any other parent, or none, the instanceof test fails and
            // the click has no effect.
            case 20:
                LiveGoodsFragment liveGoodsFragment = (LiveGoodsFragment) target;
                if (liveGoodsFragment.getParentFragment() instanceof LandscapeMsgFragment) {
                    ((LandscapeMsgFragment) liveGoodsFragment.getParentFragment()).showGoodsPanel();
                    break;
                }
                break;
            // Kind 21 only dismisses the XXRedyuLackyPop popup.
            case 21:
                int value3 = XXRedyuLackyPop.initialState;
                ((XXRedyuLackyPop) target).dismiss();
                break;
            case 22:
                PlayerControlView playerControlView = (PlayerControlView) target;
                // The control view keeps its full-screen state private: a click on its own
                // full-screen button flips it and tells the full-screen listener.
                playerControlView.findViewById(R.id.exo_fullscreen).performClick();
                break;
            // Kind 23 changes only audio settings; buildUpon carries every other track parameter
            // over unchanged.
            case 23:
                PlayerControlView playerControlView2 = (PlayerControlView) target;
                Player player2 = playerControlView2.getPlayer();
                // The player can be absent, or may not support setting track selection parameters;
                // in either case no parameters change.
                if (player2 != null && player2.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    // Audio track back to automatic selection.
                    player2.setTrackSelectionParameters(player2.getTrackSelectionParameters().buildUpon()
                            .clearOverridesOfType(C.TRACK_TYPE_AUDIO)
                            .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false)
                            .build());
                    // The settings menu's "auto" label and its popup are private to media3: the library updates and closes them itself.
                    break;
                }
                break;
            case 24:
                // The settings rows (speed, audio track) and their sub-menus are private to media3's PlayerControlView: the library opens and closes them itself.
                break;
            case 25:
                PlayerControlView playerControlView3 = (PlayerControlView) target;
                Player player3 = playerControlView3.getPlayer();
                // This uses the same guard as kind 23.
                if (player3 != null && player3.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    // Subtitles off: no text track override, and only forced text tracks stay selectable.
                    player3.setTrackSelectionParameters(player3.getTrackSelectionParameters().buildUpon()
                            .clearOverridesOfType(C.TRACK_TYPE_TEXT)
                            .setIgnoredTextSelectionFlags(~C.SELECTION_FLAG_FORCED)
                            .build());
                    // The subtitle popup is private to media3: the library closes it itself.
                    break;
                }
                break;
            case 26:
                // The overflow show/hide animations are private to media3's PlayerControlView layout manager: the library runs them itself.
                break;
            // Kind 27 passes the value 1 to the callback that the popup's getListener returns.
            case 27:
                int type = HintClinicPop.DEFAULT_TYPE;
                ((HintClinicPop) target).getListener().onCallback(1);
                break;
            // Kind 28 opens the seckill screen only when UserSession.isIntercepted returns false
            // for the view's context; otherwise this branch does nothing.
            case 28:
                HomeMsView homeMsView = (HomeMsView) target;
                int value4 = HomeMsView.defaultValue;
                Context context1 = homeMsView.getContext();
                if (!UserSession.isIntercepted(context1)) {
                    SeckillActivity.launch(homeMsView.getContext());
                    break;
                }
                break;
            // Every kind above 28 or below 0 lands here, so for any such kind the target must be a
            // HomeXMsView. It routes with target type 5 and a fixed path carrying id 32.
            default:
                HomeXMsView homeXMsView = (HomeXMsView) target;
                int value6 = HomeXMsView.defaultValue;
                Context context2 = homeXMsView.getContext();
                int value7 = 5;
                String encodedPath = "/specialDistrictList?id=32";
                ActionRouter.jumpByTargetType(context2, value7, encodedPath);
                break;
        }
    }
}
