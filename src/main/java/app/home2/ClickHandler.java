/*
 * Dispatches a click to one of many actions, chosen by the type number given at construction; the
 * NoDoubleClickListener base filters repeated taps. The target is the view, adapter or activity
 * that supplies a Context, or is itself used as one, and data is the item the click refers to.
 * Both are stored as Object and cast inside each case, so the type number, target class and data
 * class must always be passed together consistently. Actions include opening goods details,
 * routing through ActionRouter, copying numbers to the clipboard and showing popups, tips or
 * toasts.
 */
package app.home2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.event.MyEvent;
import com.fendenix.yaohs.bean.cart_bean.CartItem;
import com.fendenix.yaohs.bean.cart_bean.CartZhLyoutBean;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.bean.common.WuliuItem;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.goods.GoodsInfoMsg;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.bean.home_bean.HomeDiyTitle;
import com.fendenix.yaohs.bean.home_bean.HomeXActTitle;
import com.fendenix.yaohs.bean.home_bean.HomeXGoods;
import com.fendenix.yaohs.bean.min_bean.MinnData;
import com.fendenix.yaohs.bean.mod_bean.ExpBean;
import com.fendenix.yaohs.bean.mod_bean.ExpQsItem;
import com.fendenix.yaohs.dialog.NewBuyGoodsDialog;
import com.fendenix.yaohs.main.page_cart.CartManager;
import com.fendenix.yaohs.main.page_cart.pop.CartGoodsAdapter;
import com.fendenix.yaohs.main.page_home.home.view.BottomBar;
import com.fendenix.yaohs.main.page_home.home.view.HomeAcrossImgView;
import com.fendenix.yaohs.main.page_home.home.view.HomeBaseTopView;
import com.fendenix.yaohs.main.page_home.live_list.view.LiveShopView;
import com.fendenix.yaohs.main.page_home.new_person.MultiTypeItemAdapter;
import com.fendenix.yaohs.main.page_home.zone_all.pop.GoodsButPop;
import com.fendenix.yaohs.main.page_min.min_new.view.MinnTalrirelView;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;
import com.fendenix.yaohs.module.goods.pop.ImageFdPop;
import com.fendenix.yaohs.module.order.OrderDetailActivity;
import com.fendenix.yaohs.module.order.express.qs_express.ExpQsActivity;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.fendenix.yaohs.tools.item_goods.GoodsButNewView;
import com.fendenix.yaohs.tools.item_goods.GoodsButView;

import java.util.List;

import app.adapter.MultiItemAdapter;
import app.adapter2.ExpAdapter;
import app.home.banner.HomeBannerAdapter;
import app.home.adapter.HomeMultiAdapter;
import app.codec.ActionRouter;
import tips.TipUtils;
import toast.ToastUtils;

/**
 * 统一的点击处理类：根据 type 字段分发到对应的逻辑。
 */
public final class ClickHandler extends NoDoubleClickListener {

    /**
     * Selects the switch branch. Values outside 0 to 23 fall to the default branch, which behaves
     * like a goods click on a HomeMultiAdapter.
     */
    public final int type;
    public final Object data;
    public final Object target;

    public ClickHandler(Object target, int type, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (type) {
            // Routes by the title's target_type and url, so ActionRouter decides the destination.
            case 0:
                ActionRouter.jumpByTargetType(((MultiItemAdapter) target).getContext(),
                        ((HomeXActTitle) data).target_type, ((HomeXActTitle) data).url);
                break;
            // An id of 0 shows a toast instead of opening the detail page; any other id, including
            // a negative one, goes to GoodsDetailActivity.start. Cases 15, 16, 18, 20, 22 and the
            // default repeat this check with other target classes.
            case 1:
                if (((HomeXGoods) data).id == 0) {
                    ((MultiItemAdapter) target).getContext();
                    ToastUtils.show("未查询到商品信息");
                } else {
                    GoodsDetailActivity.start(((MultiItemAdapter) target).getContext(), ((HomeXGoods) data).id);
                }
                break;
            // Toggles openStatus: 1 becomes 0, and every other value, such as 0 or 2, becomes 1.
            // The flag changes before CartManager.openCombination runs and before the shared cart
            // list redraws, so the refreshed rows see the new value. CartManager.listView must
            // already hold an adapter.
            case 2:
                CartZhLyoutBean bean = (CartZhLyoutBean) data;
                boolean openDefault = bean.openStatus == 1;
                bean.openStatus = openDefault ? 0 : 1;
                CartManager.openCombination((CartItem) target);
                CartManager.listView.getAdapter().notifyDataSetChanged();
                break;
            case 3:
                // Sends event 333333 with the bottom-bar icon id and then routes by the banner,
                // only when the login check returns false.
                if (!CommonUtils.checkLoginOrRedirect(((BottomBar) target).getContext())) {
                    MyEvent.sendEvent(333333, Integer.valueOf(R.id.view_bottombar_icon_img));//发送
                    ActionRouter.jumpByBanner(((BottomBar) target).getContext(), (HomeBanner) data);
                }
                break;
            case 4:
                ActionRouter.jumpByHomeItem(((HomeAcrossImgView) target).getContext(), (HomeItem) data);
                break;
            case 5:
                // Only the first banner of the list is used. An empty list throws
                // IndexOutOfBoundsException before any routing.
                ActionRouter.jumpByBanner(((HomeAcrossImgView) target).getContext(), ((List<HomeBanner>) data).get(0));
                break;
            case 6:
                ActionRouter.jumpByBanner(((HomeBaseTopView) target).getContext(), (HomeBanner) data);
                break;
            case 7:
                String preImg = ((String) data);
                // A null or empty preview URL is ignored instead of opening ImageFdPop.
                if (!TextUtils.isEmpty(preImg)) {
                    new ImageFdPop(((MultiTypeItemAdapter) target).getContext(), 2, preImg).show();
                }
                break;
            case 8:
                // Copies the delivery number with no emptiness check and always confirms with a
                // toast. Case 9, by contrast, copies only a non-empty delivery_sn.
                String sn = ((WuliuItem) data).getDeliverySn();
                CommonUtils.copyToClipboard(((OrderDetailActivity) target), sn);
                ToastUtils.show("复制成功");
                break;
            case 9:
                ExpQsItem itemE = (ExpQsItem) data;
                if (!TextUtils.isEmpty(itemE.info.delivery_sn)) {
                    String sis = itemE.info.delivery_sn;
                    CommonUtils.copyToClipboard(((ExpQsActivity) target), sis);
                    ToastUtils.show("复制成功");
                }
                break;
            case 10:
                GoodsInfoMsg msg = (GoodsInfoMsg) data;
                // Without detail text a tip replaces the popup. Otherwise GoodsButPop gets mode 1
                // and the message wrapped in a one-element array.
                if (TextUtils.isEmpty(msg.detail)) {
                    TipUtils.show("暂无说明");
                } else {
                    new GoodsButPop(((GoodsButNewView) target).getContext(), 1, new Object[]{msg}).show();
                }
                break;
            case 11:
                // Builds a fresh message from the goods rebate rule with the fixed label "43" and
                // lets GoodsButView.showDetail display it.
                GoodsInfoMsg info = new GoodsInfoMsg();
                info.detail = ((Goods) data).getGoodsRebateRule();
                info.lable = "43";
                GoodsButView.showDetail(((GoodsButView) target), info);
                break;
            case 12:
                MinnData data1 = (MinnData) data;
                // Only a non-empty bank_account is copied. bank_info must be non-null, or this
                // throws NullPointerException.
                if (!TextUtils.isEmpty(data1.bank_info.bank_account)) {
                    String cardId = data1.bank_info.bank_account;
                    CommonUtils.copyToClipboard(((MinnTalrirelView) target).getContext(), cardId);
                    TipUtils.show("复制成功");
                }
                break;
            case 13:
                Goods goods = (Goods) data;
                // A stock count of 0 or less shows a no-stock tip. The buy dialog needs an
                // Activity, so the LiveShopView's context must be one or the cast throws.
                if (goods.getStockNum() > 0) {
                    new NewBuyGoodsDialog(((Activity) ((LiveShopView) target).getContext()), goods).show();
                } else {
                    TipUtils.show("暂无库存");
                }
                break;
            case 14:
                // Ignores the click when url is empty; otherwise it routes with target type fixed
                // at 5, whatever the title's own target_type. The target here is the adapter
                // package's MultiItemAdapter, not the imported app.adapter one used in cases 0 and
                // 1.
                if (!TextUtils.isEmpty(((HomeXActTitle) data).url)) {
                    ActionRouter.jumpByTargetType(((adapter.MultiItemAdapter) target).getContext(), 5, ((HomeXActTitle) data).url);
                }
                break;
            case 15:
                if (((HomeXGoods) data).id == 0) {
                    ((CartGoodsAdapter) target).getContext();
                    ToastUtils.show("未查询到商品信息");
                } else {
                    GoodsDetailActivity.start(((CartGoodsAdapter) target).getContext(), ((HomeXGoods) data).id);
                }
                break;
            case 16:
                if (((HomeXGoods) data).id == 0) {
                    ((adapter.MultiItemAdapter) target).getContext();
                    ToastUtils.show("未查询到商品信息");
                } else {
                    GoodsDetailActivity.start(((adapter.MultiItemAdapter) target).getContext(), ((HomeXGoods) data).id);
                }
                break;
            case 17:
                // Takes its Context from the clicked view, so target is not read.
                ActionRouter.jumpByBanner(v.getContext(), (HomeBanner) data);
                break;
            case 18:
                HomeXGoods g = (HomeXGoods) data;
                if (g.id == 0) {
                    ((HomeMultiAdapter) target).getContext();
                    ToastUtils.show("未查询到商品信息");
                } else {
                    GoodsDetailActivity.start(((HomeMultiAdapter) target).getContext(), g.id);
                }
                break;
            // Copies ErpOrder and confirms with a toast, with no emptiness check.
            case 19:
                CommonUtils.copyToClipboard(((ExpAdapter) target).getContext(), ((ExpBean) data).ErpOrder);
                ((ExpAdapter) target).getContext();
                ToastUtils.show("复制成功");
                break;
            case 20:
                if (((HomeXGoods) data).id == 0) {
                    ((HomeMultiAdapter) target).getContext();
                    ToastUtils.show("未查询到商品信息");
                } else {
                    GoodsDetailActivity.start(((HomeMultiAdapter) target).getContext(), ((HomeXGoods) data).id);
                }
                break;
            case 21:
                ActionRouter.jumpByTargetType(((HomeMultiAdapter) target).getContext(),
                        ((HomeDiyTitle) data).target_type, ((HomeDiyTitle) data).url);
                break;
            case 22:
                if (((HomeXGoods) data).id == 0) {
                    ((HomeMultiAdapter) target).getContext();
                    ToastUtils.show("未查询到商品信息");
                } else {
                    GoodsDetailActivity.start(((HomeMultiAdapter) target).getContext(), ((HomeXGoods) data).id);
                }
                break;
            case 23:
                ActionRouter.jumpByTargetType(((HomeMultiAdapter) target).getContext(),
                        ((HomeDiyTitle) data).target_type, ((HomeDiyTitle) data).url);
                break;
            default:
                if (((HomeXGoods) data).id == 0) {
                    ((HomeMultiAdapter) target).getContext();
                    ToastUtils.show("未查询到商品信息");
                } else {
                    GoodsDetailActivity.start(((HomeMultiAdapter) target).getContext(), ((HomeXGoods) data).id);
                }
                break;
        }
    }

    /**
     * Shortcut for the cart combination toggle: fixes type 2, with the bean as data and the cart
     * item as target.
     */
    public ClickHandler(CartZhLyoutBean bean, CartItem item) {
        this.type = 2;
        this.data = bean;
        this.target = item;
    }

}
