/*
 * Routes clicks from many screens, popups and views through one NoDoubleClickListener subclass.
 * The constructor stores a target object and an integer type, and onNoDoubleClick switches on that
 * type. Each branch casts the target to the class that type expects, then hides it, goes back,
 * starts another screen or triggers a reload. The caller must pair each type with a target of the
 * matching class, because a mismatch fails with a ClassCastException only at click time. Type 11,
 * the danmaku toggle, has its own constructor that takes the icon ImageView as the target.
 */
package com.fendenix.yaohs.module.coupon;

import app.util.ListUtils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.UiHelpers;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.bean.common.HotWord;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;
import com.fendenix.yaohs.main.page_home.home.pop.HomeAdvertisementPop;
import com.fendenix.yaohs.main.page_home.home.view.act_list.HomeActView;
import com.fendenix.yaohs.main.page_home.home.view.baopin_list.HomeBpView;
import com.fendenix.yaohs.main.page_home.live.hv_play.video_zb.BaseLiveActivity;
import com.fendenix.yaohs.main.page_home.wheel.pop.WheelListPop;
import com.fendenix.yaohs.main.page_home.wheel.pop.WheelWinningNoPop;
import com.fendenix.yaohs.main.page_home.wheel.pop.WheelWinningPop;
import com.fendenix.yaohs.main.page_min.min.view.KfuEwmPop;
import com.fendenix.yaohs.main.page_min.recharge.RechargeActivity;
import com.fendenix.yaohs.main.page_min.red_lucky.pop.RedyEndPop;
import com.fendenix.yaohs.main.page_min.red_lucky.pop.RedyGuizePop;
import com.fendenix.yaohs.main.page_min.red_lucky.pop.RedyjiangpinPop;
import com.fendenix.yaohs.main.page_min.vip.pop.VipQuanyiPop;
import com.fendenix.yaohs.main_ywy.page_console.consile_home.view.ConGoumaiBangView;
import com.fendenix.yaohs.main_ywy.page_console.consile_home.view.ConLangyaBangView;
import com.fendenix.yaohs.main_ywy.page_console.console_del.ConsoleGmDelActivity;
import com.fendenix.yaohs.main_ywy.page_console.console_del.ConsoleLYDelActivity;
import com.fendenix.yaohs.main_ywy.page_contxt.ChooseUserActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.signa.SignatureActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.ywy_min.view.MinyCheckView;
import com.fendenix.yaohs.main_ywy.page_ywymy.ywy_min.view.MinyOutView;
import com.fendenix.yaohs.main_ywy.page_ywymy.ywy_min.view.MinyTopView;
import com.fendenix.yaohs.module.goods.fragment.GoodFragment;
import com.fendenix.yaohs.module.goods.pop.GoodsDelshopPop;
import com.fendenix.yaohs.module.goods.pop.ImageFdPop;
import com.fendenix.yaohs.module.hunt_list.view.HuntHotView;
import com.fendenix.yaohs.module.means.fragment.BalanceFragment;
import com.fendenix.yaohs.module.order.express.ExpressActivity;
import com.fendenix.yaohs.module.place.OrderSureActivity;
import com.fendenix.yaohs.module.place.pop.SureChooseCouponPop;
import com.fendenix.yaohs.module.regular.RegularListFragment;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.fendenix.yaohs.tools.item_goods.pop.GoodsAddPop;
import com.fendenix.yaohs.tools.item_goods.pop.GoodsInputPop;

import adapter.MultiItemAdapter;
import live.landscape.LandscapeMsgFragment;
import live.LiveManager;
import app.codec.ActionRouter;

public final class CouponClickListener2 extends NoDoubleClickListener {
    /**
     * The class of this object is fixed by type and it is cast anew in each case, so one listener
     * instance only ever works with one kind of target.
     */
    public final Object target;
    /**
     * Selects the switch branch. Values 0 to 28 each have their own case, and any other value
     * falls to the default branch.
     */
    public final int type;

    public CouponClickListener2(Object target, int type) {
        this.type = type;
        this.target = target;
    }
    /**
     * Overrides the NoDoubleClickListener hook. The clicked view v is used only by type 2, which
     * reads its tag; every other branch works on target alone.
     */
    @Override
    public final void onNoDoubleClick(View v) {
        switch (this.type){
            case 7:((GoodsAddPop)target).hide();break;
            case 8:((GoodsInputPop)target).hide();break;
            case 9:((KfuEwmPop)target).hide();break;
            case 10:((BaseLiveActivity)target).onBackPressed();break;
            case 11:
                // toggle the danmaku and show the matching icon
                LiveManager liveManager = LiveManager.getInstance();
                liveManager.init();
                liveManager.playView.SwitchDanmak();
                // Fetches and inits the manager again and reads the state back after switching, so
                // the icon follows whatever playView reports rather than an inverted cached flag.
                LiveManager currentManager = LiveManager.getInstance();
                currentManager.init();
                if (currentManager.playView.IsShowDanmak()){
                    ((ImageView)target).setImageResource(R.drawable.icon_live_play_dm_open);
                }else {
                    ((ImageView)target).setImageResource(R.drawable.icon_live_play_dm_close);
                }
                break;
            case 12:((RedyEndPop)target).hide();break;
            case 13:((RedyGuizePop)target).hide();break;
            case 14:((RedyjiangpinPop)target).hide();break;
            // Logs out using the context of the MinyOutView target.
            case 16:CommonUtils.logoutAndNavigate(((MinyOutView)target).getContext());break;

            case 17:
                // Passes the current text of the view's qmView to SignatureActivity under the
                // "SignatureEdt" extra, so the next screen opens with that text.
                String SignatureEdt = ((MinyTopView)target).qmView.getText().toString();
                Context context = ((MinyTopView)target).getContext();
                Intent intent = new Intent(context, SignatureActivity.class);
                intent.putExtra("SignatureEdt", SignatureEdt);
                context.startActivity(intent);
                break;

            case 18:
                Fragment fragment = (LandscapeMsgFragment)target;
                // getActivity returns null when the fragment is not attached, so the back press is
                // skipped instead of throwing.
                if(fragment.getActivity() != null){
                    fragment.getActivity().onBackPressed();
                }
                break;
            case 19:
                // Routes with the popup's item first and hides the popup afterwards, so the jump
                // still uses the popup's context and item.
                ActionRouter.jumpByHomeItem(((HomeAdvertisementPop)target).getContext(), ((HomeAdvertisementPop)target).item);
                ((HomeAdvertisementPop)target).hide();
                break;
            case 20:((VipQuanyiPop)target).hide();break;
            // Types 21 to 23 all jump through ActionRouter with target type 5 and a fixed path.
            // They differ only in the view that supplies the context, and type 23's path also
            // carries an id query.
            case 21:ActionRouter.jumpByTargetType(((HomeActView)target).getContext(), 5, "/newPromotion");break;
            case 22:ActionRouter.jumpByTargetType(((MultiItemAdapter)target).getContext(), 5, "/groupZone");break;
            case 23:ActionRouter.jumpByTargetType(((HomeBpView)target).getContext(), 5, "/specialDistrictList?id=29");break;
            case 24:((WheelListPop)target).hide();break;
            case 25:((WheelWinningNoPop)target).hide();break;
            case 26:((WheelWinningPop)target).hide();break;
            case 27:((GoodsDelshopPop)target).hide();break;
            case 28:UiHelpers.startActivity(((ConGoumaiBangView)target).getContext(), ConsoleGmDelActivity.class);break;
            // Although default sits mid-switch, Java still matches cases 15 and 0 to 6 below it.
            // Only types outside 0 to 28 land here, and they cast the target to ConLangyaBangView.
            default:UiHelpers.startActivity(((ConLangyaBangView)target).getContext(), ConsoleLYDelActivity.class);break;
            case 15:UiHelpers.startActivity(((MinyCheckView)target).getContext(), ChooseUserActivity.class);break;
            case 0:
                // Builds a fresh GoodsWords with columnType 0 and opens the goods list from the
                // coupon details activity with a fixed title string.
                GoodsWords goodsWords = new GoodsWords();
                goodsWords.columnType = 0;
                GoodsListActivity.start(((CouponDetailsActivity)target), "普药", goodsWords);
                break;
            case 1:
                // The certificate image popup opens only when the goods detail has a non-empty
                // certificate image list; otherwise the click does nothing.
                if(!ListUtils.isEmpty(((GoodFragment)target).goodsDetail.getCert_images())){
                    new ImageFdPop(((GoodFragment)target).getContext(), 2, ((GoodFragment)target).goodsDetail.getCert_images()).show();
                }
                break;
            case 2:
                HuntHotView huntHotView = (HuntHotView)target;
                // The hot word comes from the clicked view's tag, not from the target, and a tag
                // that is not a HotWord is ignored. A type of "1" maps to 1 and anything else,
                // including null, maps to 0; for example, a word of type "2" is reported as 0,
                // alongside callback code 100 and its keywords.
                Object obj = v.getTag();
                if (obj instanceof HotWord) {
                    HotWord hotWord = (HotWord) obj;
                    boolean isInside = "1".equals(hotWord.getType());
                    huntHotView.getListener().onCallback(100, isInside?1:0, hotWord.getKeywords());
                }
                break;
            case 3:UiHelpers.startActivity(((BalanceFragment)target).getContext(), RechargeActivity.class);break;
            case 4:
                ((ExpressActivity)target).listView.showLoadingView();
                ((ExpressActivity)target).loadLogistics();
                break;
            case 5:
                // The coupon popup opens only when moneyDetail says it should, and it receives
                // that same moneyDetail object.
                if(((OrderSureActivity)target).moneyDetail.isShowCouponPop())new SureChooseCouponPop(((OrderSureActivity)target), 1,((OrderSureActivity)target).moneyDetail).show();
                break;

            case 6:
                ((RegularListFragment)target).listView.refreshLoading();
                break;
        }
    }

    /**
     * Constructor for the danmaku toggle: it fixes type 11 and stores the ImageView as target, the
     * class case 11 casts to.
     */
    public CouponClickListener2(BaseLiveActivity activity, ImageView view) {
        this.type = 11;
        this.target = view;
    }
}
