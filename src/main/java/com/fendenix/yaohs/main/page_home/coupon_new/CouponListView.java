/*
 * Lists home-page coupons and claims them. setUpData stores the confirm button and calls
 * refreshLoading. httpRequestData fetches one large page, which CouponHomeCallback handles.
 * receiveCoupons posts the chosen ids and hands the reply to CouponReceiveCallback.
 * adapterListener sends row child taps to CouponChildClickListener.
 */
package com.fendenix.yaohs.main.page_home.coupon_new;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.min_bean.CouponItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class CouponListView extends BaseLitsViewGroup
{

    /**
     * Assigned by setUpData and read by CouponHomeCallback to enable or disable the claim-all
     * action; it stays null until setUpData runs.
     */
    public TextView confirmButton;

    public CouponListView(Context context)
    {
        super(context);
    }

    public CouponListView(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
    }

    public CouponListView(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
    }

    /**
     * Shows the loading view, then posts a JSON body whose couponId key holds the whole id list,
     * for example [12] for a single tap or every claimable id for claim-all. CouponReceiveCallback
     * hides the loading view on each outcome.
     */
    public static void receiveCoupons(CouponListView couponlistview, List list)
    {
        couponlistview.showLoadingView();
        HashMap hashmap = new HashMap();
        hashmap.put("couponId", list);
        OKHttp.post(JSONTools.toJSON(hashmap), "https://mall.shop.example/api/promotion/coupon/getCoupon", new CouponReceiveCallback(couponlistview, couponlistview.getContext()));
    }

    @Override
    public final void adapterListener()
    {
        super.adapterListener();
        getAdapter().setOnItemChildClickListener(new CouponChildClickListener(this));
    }

    /**
     * Collects the ids of coupons with both getReceive() == 0 and getReceiveStatus() == 0. For
     * items with flags (0,0), (1,0) and (0,1), only the first id is returned. An empty adapter
     * gives an empty list, not null.
     */
    public List<Integer> getCouponIds()
    {
        ArrayList<Integer> arraylist = new ArrayList<>();
        for(Iterator iterator = getAdapter().getData().iterator(); iterator.hasNext();)
        {
            CouponItem couponitem = (CouponItem)iterator.next();
            if(couponitem.getReceive() == 0 && couponitem.getReceiveStatus() == 0)
                arraylist.add(Integer.valueOf(couponitem.getId()));
        }

        return arraylist;
    }

    @Override
    public final void httpRequestData(int i)
    {
        // The page argument is not used: every request asks for page 1 with up to 1000 items.
        HashMap hashmap = new HashMap();
        hashmap.put("pageSize", Integer.valueOf(1000));
        hashmap.put("pageNumber", Integer.valueOf(1));
        OKHttp.get(hashmap, "https://mall.shop.example/api/promotion/coupon/couponHomePage", new CouponHomeCallback(this, getContext()));
    }

    @Override
    public final BaseQuickAdapter setAdapter()
    {
        return new CouponItemAdapter(new ArrayList());
    }

    @Override
    public final boolean isRefresh()
    {
        return true;
    }

    @Override
    public final int setLoading_bg()
    {
        return getContext().getColor(R.color.transparent);
    }

    /**
     * The button is stored before refreshLoading, so the response handler, which reads
     * confirmButton, finds it set.
     */
    public void setUpData(TextView textview)
    {
        confirmButton = textview;
        refreshLoading();
    }
}
