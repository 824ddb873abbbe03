/*
 * One adapter class serves three row kinds, chosen by viewType, which is fixed at construction:
 * coupon cards in the re_coupon_item layout, or plain strings and UserLevelBean entries in the
 * re_pop_blist layout. selectedValue is the shared selection marker. Coupon rows pass it to
 * CouponItemView.setState, and list rows compare it with their text, using colour C1 for a match
 * and C3 otherwise.
 */
package com.fendenix.yaohs.main.page_home.coupon_new;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.min_bean.CouponItem;
import com.fendenix.yaohs.bean.user_bean.UserLevelBean;
import com.fendenix.yaohs.tools.item_coupon.CouponItemView;

import java.util.ArrayList;
import java.util.List;

public final class CouponItemAdapter extends BaseQuickAdapter
{

    /**
     * Picks the branch in convert: 0 for coupons, 1 for strings, any other value for user levels.
     */
    public final int viewType;
    public String selectedValue;

    /**
     * Coupon-list constructor, used by CouponListView.setAdapter: viewType 0 and an empty
     * selection string.
     */
    public CouponItemAdapter(ArrayList datalist)
    {
        super(R.layout.re_coupon_item, datalist);
        viewType = 0;
        selectedValue = "";
    }

    /**
     * Pop-up list constructor; the caller-supplied type is used as given to choose the row kind.
     */
    public CouponItemAdapter(int i, List list)
    {
        super(R.layout.re_pop_blist, list);
        viewType = i;
    }

    // 0: coupon item, 1: plain text entry, otherwise: user level entry
    @Override
    public final void convert(BaseViewHolder baseviewholder, Object obj)
    {
        switch(viewType)
        {
        case 0:
        {
            CouponItem couponitem = (CouponItem)obj;
            CouponItemView couponitemview = (CouponItemView)baseviewholder.getView(R.id.coupon_item_view);
            // The current selectedValue is applied to a card only in convert, so a change to it
            // shows only on rows bound afterwards.
            couponitemview.setState(selectedValue);
            couponitemview.setData(couponitem);
            couponitemview.setHelper(baseviewholder);
            return;
        }
        case 1:
        {
            String s = (String)obj;
            baseviewholder.setText(R.id.re_blist_text, s);
            // The divider re_blist_line is hidden on the first row (position 0) and shown on every
            // later row.
            if(baseviewholder.getLayoutPosition() == 0)
                baseviewholder.setGone(R.id.re_blist_line, false);
            else
                baseviewholder.setGone(R.id.re_blist_line, true);
            if(selectedValue.equals(s))
                baseviewholder.setTextColor(R.id.re_blist_text, mContext.getColor(R.color.C1));
            else
                baseviewholder.setTextColor(R.id.re_blist_text, mContext.getColor(R.color.C3));
            return;
        }
        default:
        {
            // Same divider and colour rules as the string case, but the text shown and compared is
            // level_name.
            UserLevelBean userlevelbean = (UserLevelBean)obj;
            baseviewholder.setText(R.id.re_blist_text, userlevelbean.level_name);
            if(baseviewholder.getLayoutPosition() == 0)
                baseviewholder.setGone(R.id.re_blist_line, false);
            else
                baseviewholder.setGone(R.id.re_blist_line, true);
            if(selectedValue.equals(userlevelbean.level_name))
                baseviewholder.setTextColor(R.id.re_blist_text, mContext.getColor(R.color.C1));
            else
                baseviewholder.setTextColor(R.id.re_blist_text, mContext.getColor(R.color.C3));
            return;
        }
        }
    }
}
