/*
 * Routes clicks from many screens through one listener class, chosen by an integer action code.
 * Each instance stores a target and a code. onNoDoubleClick switches on the code and casts the
 * target to the type its branch needs, so a code and target that do not match throw
 * ClassCastException. Branches launch screens, route through ActionRouter with a target type and
 * path, hide or dismiss pops, or reload lists. Any code outside 0 to 28 is treated as a
 * HomeTopView click that opens MsgActivity after a login check.
 */
package app.click;

import app.util.ListUtils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.fendenix.yaohs.bean.cart_bean.CartZhInfoBean;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.bean.home_bean.HomeQuee;
import com.fendenix.yaohs.main.MainActivity;
import com.fendenix.yaohs.main.page_afront.start.GuideActivity;
import com.fendenix.yaohs.main.page_cart.CartManager;
import com.fendenix.yaohs.main.page_cart.NewCartFragment;
import com.fendenix.yaohs.main.page_cart.cart_emp.CartButFragment;
import com.fendenix.yaohs.main.page_cart.cart_emp.CartEmpView;
import com.fendenix.yaohs.main.page_cart.pop.CartConpenPop;
import com.fendenix.yaohs.main.page_cart.pop.CartZhmzJtiPop;
import com.fendenix.yaohs.main.page_cart.pop.CartZhmzPop;
import com.fendenix.yaohs.main.page_cate.low_cate.CateLeftListView;
import com.fendenix.yaohs.main.page_cate.low_cate.CateRightListView;
import com.fendenix.yaohs.main.page_cate.low_cate.cate_list.CateListActivity;
import com.fendenix.yaohs.main.page_cate.new_cate.NCateRightListView;
import com.fendenix.yaohs.main.page_home.brand.NewBrandActivity;
import com.fendenix.yaohs.main.page_home.coupon_new.CouponListActivity;
import com.fendenix.yaohs.main.page_home.diy_room.view.DiySearchView;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;
import com.fendenix.yaohs.main.page_home.goods_list.view.GoodsSearchView;
import com.fendenix.yaohs.main.page_home.goods_list.view.TitleCartView;
import com.fendenix.yaohs.main.page_home.home.quee.HomeNewMarqueeView;
import com.fendenix.yaohs.main.page_home.home.quee.HomeQueeActivity;
import com.fendenix.yaohs.main.page_home.home.view.HomeAboutView;
import com.fendenix.yaohs.main.page_home.home.view.HomeAdvView;
import com.fendenix.yaohs.main.page_home.home.view.HomeBrandView;
import com.fendenix.yaohs.main.page_home.home.view.HomeCommodityView;
import com.fendenix.yaohs.main.page_home.home.view.HomeGroupView;
import com.fendenix.yaohs.main.page_home.home.view.HomeHuangouView;
import com.fendenix.yaohs.main.page_home.home.view.HomeNewBrandView;
import com.fendenix.yaohs.main.page_home.home.view.HomePtView;
import com.fendenix.yaohs.main.page_home.home.view.HomeTopView;
import com.fendenix.yaohs.main.page_home.home.view.xbrand.HomeXBrandView;
import com.fendenix.yaohs.main.page_home.home.view.zx_list.HomeZxView;
import com.fendenix.yaohs.main.page_min.msg.MsgActivity;
import com.fendenix.yaohs.module.hunt_list.HuntNewActivity;
import com.fendenix.yaohs.module.place.pop.SureCouponPop;
import com.fendenix.yaohs.module.place.pop.SureGiftPop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.fendenix.yaohs.ui.activits.CartActivity;
import com.fendenix.yaohs.web.CommonWebActivity;
import session.UserSession;
import app.codec.ActionRouter;

public final class ViewClickListener extends NoDoubleClickListener {
    /**
     * Object acted on; it must be of the type that action's branch casts to.
     */
    public final Object target;
    /**
     * Branch selector, fixed at construction.
     */
    public final int action;
    public ViewClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
    @Override
    public void onNoDoubleClick(View v) {
        Object o = target;
        switch (action) {
            case 0:
                ((GuideActivity) o).onBackPressed();
                break;
            case 1:
                ((SureCouponPop) o).hide();
                break;
            case 2:
                ((SureGiftPop) o).hide();
                break;
            case 3:
                // Cases 3, 23 and 27 each open NewBrandActivity, from three different home views.
                NewBrandActivity.launch(((HomeXBrandView) o).getContext());
                break;
            case 4:
                // Target type 5 and a path go to ActionRouter; cases 25 and 26 use the same form
                // with other paths.
                ActionRouter.jumpByTargetType(((HomeZxView) o).getContext(), 5, "/specialDistrictList?id=31");
                break;
            case 5:
                // Cases 5 and 7 both start MainActivity with argument 0, one from the cart
                // fragment and one from the empty-cart view.
                MainActivity.start(((NewCartFragment) o).getContext(), 0);
                break;
            case 6:
                CartButFragment cartButFragment = (CartButFragment) o;
                // The page counter is reset to 0 before loadData, so the reload starts from the
                // first page.
                cartButFragment.page = 0;
                cartButFragment.loadData();
                break;
            case 7:
                MainActivity.start(((CartEmpView) o).getContext(), 0);
                break;
            case 8:
                // Here the target is the data bean itself, not a view, and it goes to the cart
                // manager as is.
                CartManager.addDiscountGift((CartZhInfoBean) o);
                break;
            case 9:
                CartConpenPop cartConpenPop = (CartConpenPop) o;
                // Launches the coupon list from the pop's context before the pop hides.
                CouponListActivity.launch(cartConpenPop.getContext());
                cartConpenPop.hide();
                break;
            case 10:
                ((CartZhmzJtiPop) o).dismiss();
                break;
            case 11:
                ((CartZhmzPop) o).dismiss();
                break;
            // Cases 12, 13 and 15 call refreshLoading on their category list views.
            case 12:
                ((CateLeftListView) o).refreshLoading();
                break;
            case 13:
                ((CateRightListView) o).refreshLoading();
                break;
            case 14:
                // The search screen gets type 2 and a GoodsWords with columnType 9, which fastjson
                // serializes into a JSON string under the words extra.
                GoodsWords goodsWords = new GoodsWords();
                goodsWords.columnType = 9;
                CateListActivity cateListActivity = (CateListActivity) o;
                Intent intent = new Intent(cateListActivity, HuntNewActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("words", JSON.toJSON(goodsWords).toString());
                cateListActivity.startActivity(intent);
                break;
            case 15:
                ((NCateRightListView) o).refreshLoading();
                break;
            case 16:
                DiySearchView.submitSearch((DiySearchView) o);
                break;
            case 17:
                GoodsListActivity goodsListActivity = (GoodsListActivity) o;
                Intent intent2 = new Intent(goodsListActivity, HuntNewActivity.class);
                intent2.putExtra("type", 1);
                // Opened for a result with request code 122, so the reply comes back to this
                // activity's onActivityResult under that code.
                goodsListActivity.startActivityForResult(intent2, 122);
                break;
            case 18:
                GoodsSearchView.submitSearch((GoodsSearchView) o);
                break;
            case 19:
                CartActivity.launch(((TitleCartView) o).getContext());
                break;
            case 20:
                HomeNewMarqueeView homeNewMarqueeView = (HomeNewMarqueeView) o;
                // An empty item list ignores the click. Otherwise the item at the marquee's
                // displayed child index is taken, so items and marquee children must keep the same
                // order and count.
                if (!ListUtils.isEmpty(homeNewMarqueeView.items)) {
                    Context context = homeNewMarqueeView.getContext();
                    HomeQuee homeQuee = (HomeQuee) homeNewMarqueeView.items.get(homeNewMarqueeView.marqueeView.getDisplayedChild());
                    int queeType = HomeQueeActivity.defaultType;
                    // The detail screen opens only when goLoginIfNeeded returns false; on true
                    // nothing more happens here.
                    if (!UserSession.goLoginIfNeeded(context)) {
                        Intent intent3 = new Intent(context, HomeQueeActivity.class);
                        intent3.putExtra("HomeQuee", homeQuee);
                        context.startActivity(intent3);
                    }
                }
                break;
            case 21:
                HomeAboutView homeAboutView = (HomeAboutView) o;
                // A view without a banner ignores the click.
                if (homeAboutView.banner != null) {
                    ActionRouter.jumpByBanner(homeAboutView.getContext(), homeAboutView.banner);
                }
                break;
            case 22:
                HomeAdvView homeAdvView = (HomeAdvView) o;
                ActionRouter.jumpByBanner(homeAdvView.getContext(), homeAdvView.topBanner);
                break;
            case 23:
                NewBrandActivity.launch(((HomeBrandView) o).getContext());
                break;
            case 24:
                HomeCommodityView homeCommodityView = (HomeCommodityView) o;
                // selectedIndex must be a valid index into topItems, or get throws
                // IndexOutOfBoundsException.
                ActionRouter.jumpByBanner(homeCommodityView.getContext(), (HomeBanner) homeCommodityView.topItems.get(homeCommodityView.selectedIndex));
                break;
            case 25:
                ActionRouter.jumpByTargetType(((HomeGroupView) o).getContext(), 5, "/groupZone");
                break;
            case 26:
                ActionRouter.jumpByTargetType(((HomeHuangouView) o).getContext(), 5, "/newPromotion?id=2");
                break;
            case 27:
                NewBrandActivity.launch(((HomeNewBrandView) o).getContext());
                break;
            case 28:
                CommonWebActivity.start(((HomePtView) o).getContext(), "/grouping");
                break;
            default:
                HomeTopView homeTopView = (HomeTopView) o;
                // Same login gate as case 20: MsgActivity starts only when goLoginIfNeeded returns
                // false.
                if (!UserSession.goLoginIfNeeded(homeTopView.getContext())) {
                    Context context2 = homeTopView.getContext();
                    int i = MsgActivity.defaultType;
                    android.support.v4.media.session.UiHelpers.startActivity(context2, MsgActivity.class);
                    break;
                }
                break;
        }
    }
}
