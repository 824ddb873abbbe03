/*
 * One click listener shared by several screens. The constructor fixes an integer kind, an owning
 * object and a data object. onClick switches on kind, casts owner and data to the types that kind
 * expects, and acts on them. Most kinds open a detail screen or show a popup for one list item.
 * Kinds 7 and 8 close a permission rationale dialog, and any kind outside 0 to 12 is handled as a
 * button inside an order-button popup.
 */
package com.fendenix.yaohs.main.page_min.demand.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.TransBean;
import com.fendenix.yaohs.bean.common.DemandData;
import com.fendenix.yaohs.bean.min_bean.FeedbackBean;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.bean.common.HomeUnit;
import com.fendenix.yaohs.bean.min_bean.NoticeData;
import com.fendenix.yaohs.bean.common.OrderButtonBean;
import com.fendenix.yaohs.bean.common.OrderCommon;
import com.fendenix.yaohs.bean.min_bean.CouponItem;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;
import com.fendenix.yaohs.main.page_min.msg.detail.DemandDetailActivity;
import com.fendenix.yaohs.main.page_min.msg.detail.FeedbackDetailActivity;
import com.fendenix.yaohs.main.page_min.msg.detail.NoticeDetailActivity;
import com.fendenix.yaohs.main.page_min.msg.fragment.DemandMsgFragment;
import com.fendenix.yaohs.main.page_min.msg.fragment.FeedbackMsgFragment;
import com.fendenix.yaohs.main.page_min.msg.fragment.NoticeFragment;
import com.fendenix.yaohs.module.columnbrand.BrandAreaFragment;
import com.fendenix.yaohs.module.coupon.CouponDetailsActivity;
import com.fendenix.yaohs.module.goods.pop.ImageFdPop;
import com.fendenix.yaohs.module.means.fragment.CouponListFragment;
import com.fendenix.yaohs.module.order.view.OrderButtonToolView;
import com.fendenix.yaohs.module.order.view.OrderMoreBtnPop;
import com.fendenix.yaohs.module.pay_new.view.CashOrderInfoView;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.talrirel_view.TalrirelView;
import com.permissionx.guolindev.dialog.RationaleDialog;
import com.permissionx.guolindev.dialog.RationaleDialogFragment;
import com.permissionx.guolindev.request.ChainTask;
import com.youth.banner.adapter.BannerAdapter;

import toast.ToastHelper;
import toast.ToastUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class DemandClickListener implements View.OnClickListener{

    /**
     * Selects the branch in onClick. The owner and data passed with it must have the types that
     * branch casts to; otherwise the click throws ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final Object data;
    public DemandClickListener(Object owner, int kind, Object data){
        this.kind = kind; this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            // The demand item goes to the detail screen under the extra key "demand". The context
            // comes from the owning fragment, so the click only works while that fragment has one.
            case 0:
                ((DemandListFragment)owner).getContext().startActivity(new Intent(((DemandListFragment)owner).getContext(), DemandDetailActivity.class).putExtra("demand",(DemandData)data));
                break;
            // Opens the same detail screen as kind 0, but from the message list. After starting
            // it, a read flag of 0 is set to 1 on the object this listener holds. Any other flag
            // value is left unchanged.
            case 1: {
                DemandData demandData = (DemandData) data;
                ((DemandMsgFragment)owner).getContext().startActivity(new Intent(((DemandMsgFragment)owner).getContext(), DemandDetailActivity.class).putExtra("demand", demandData));
                if(demandData.getRead() == 0) demandData.setRead(1);
                break;
            }
            // Feedback (kind 2) and notice (kind 3) messages follow the same open-then-mark-read
            // pattern under their own extra keys, "feedback" and "msgData".
            case 2: {
                FeedbackBean feedback = (FeedbackBean) data;
                ((FeedbackMsgFragment)owner).getContext().startActivity(new Intent(((FeedbackMsgFragment)owner).getContext(), FeedbackDetailActivity.class).putExtra("feedback",feedback));
                if(feedback.getRead() == 0) feedback.setRead(1);
                break;
            }
            case 3: {
                NoticeData notice = (NoticeData) data;
                ((NoticeFragment)owner).getContext().startActivity(new Intent(((NoticeFragment)owner).getContext(), NoticeDetailActivity.class).putExtra("msgData",notice));
                if(notice.getRead() == 0) notice.setRead(1);
                break;
            }
            // Opens the goods list filtered by brand. The unit's numeric id becomes the string
            // brandId (an id of 15 gives "15"), and the unit's name becomes the screen title.
            case 4: {
                BrandAreaFragment brand = ((BrandAreaFragment)owner);
                GoodsWords words = new GoodsWords();
                HomeUnit pop = (HomeUnit) data;
                words.brandId = pop.getId()+"";
                GoodsListActivity.start(brand.getContext(), pop.getName(), words);
                break;
            }
            // The check reads the fragment's status, not the coupon's, so every coupon in one list
            // behaves the same way. A non-zero status only shows the expired toast; only status 0
            // opens the coupon details, with the item under "CouponItem".
            case 5: {
                CouponListFragment coup = ((CouponListFragment)owner);
                if(coup.status != 0){
                    ToastHelper.show("该优惠券已过期");
                } else {
                    coup.getContext().startActivity(new Intent(coup.getContext(), CouponDetailsActivity.class).putExtra("CouponItem", (CouponItem)data));
                }
                break;
            }
            // Copies the order number to the clipboard through the owning view's context, then
            // confirms with a toast.
            case 6: {
                OrderCommon order = (OrderCommon) data;
                CommonUtils.copyToClipboard(((CashOrderInfoView)owner).getContext(),order.getOrderNumber()); ToastUtils.show("复制成功");
                break;
            }
            case 7:
                // Kinds 7 and 8: the rationale dialog's negative button closes it and ends the
                // permission chain.
                ((RationaleDialog)owner).dismiss();
                ((ChainTask) data).finish();
                break;
            case 8:
                ((RationaleDialogFragment)owner).dismiss();
                ((ChainTask) data).finish();
                break;
            case 9:
                // A banner item click goes to the banner adapter's own item click handling.
                ((RecyclerView.ViewHolder) data).itemView.performClick();
                break;
            // The reflected Method held in data is passed, together with its owner and the clicked
            // view, to ButterKnife.dispatchClick.
            case 10:
                ButterKnife.dispatchClick(owner, (Method)data, v);
                break;
            // Shows the image popup with a one-element array that holds the item's image URL.
            case 11:
                new ImageFdPop(((TalrirelView)owner).getContext(), 2, new Object[]{((TransBean)data).image_url}).show();
                break;
            // Builds a new popup on every click and anchors it to the clicked view. The bean list
            // is copied into pop.items, so later changes to the caller's list do not change the
            // open popup.
            case 12: {
                OrderButtonToolView mine = ((OrderButtonToolView)owner);
                OrderMoreBtnPop pop = new OrderMoreBtnPop(mine.getContext());
                List<OrderButtonBean> beans = (List<OrderButtonBean>) data;
                pop.items = new ArrayList<>(beans);
                pop.setContentView(R.layout.pop_order_more_button);
                pop.showPopupWindow(v);
                break;
            }
            // Any other kind, including negative values, is a button inside OrderMoreBtnPop. The
            // popup is dismissed first, then the bean's listener, if there is one, receives the
            // same view. A bean with a null listener only closes the popup.
            default: {
                OrderMoreBtnPop pop = (OrderMoreBtnPop)owner;
                pop.dismiss();
                OrderButtonBean bean = (OrderButtonBean)data;
                if(bean.listener != null) bean.listener.onClick(v);
                break;
            }
        }
    }
}
