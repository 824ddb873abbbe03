/*
 * Handles taps on child views in a coupon row. A coupon whose receive flag is nonzero only shows a
 * fixed toast. An unclaimed one is sent alone, as a one-element id list, to
 * CouponListView.receiveCoupons, which posts the claim.
 */
package com.fendenix.yaohs.main.page_home.coupon_new;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.min_bean.CouponItem;

import toast.ToastUtils;

import java.util.ArrayList;

// Referenced classes of package com.fendenix.yaohs.main.page_home.coupon_new:
//            CouponListView

public final class CouponChildClickListener
    implements BaseQuickAdapter.OnItemChildClickListener
{

    public final CouponListView listView;

    public CouponChildClickListener(CouponListView couponlistview)
    {
        listView = couponlistview;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i)
    {
        // The position indexes the adapter's current data, so the cast holds only while that list
        // holds CouponItem objects.
        CouponItem s = (CouponItem)baseQuickAdapter.getData().get(i);
        if(s.getReceive() != 0) {
            listView.getContext();
            ToastUtils.show("\u8BF7\u524D\u5F80\u76F8\u5E94\u5546\u54C1\u9875\u4F7F\u7528");
        }else {
            ArrayList arraylist = new ArrayList();
            arraylist.add(Integer.valueOf(s.getId()));
            CouponListView.receiveCoupons(listView, arraylist);
        }
    }
}
