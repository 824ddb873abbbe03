/*
 * Renders the cart gift groups that have at least one selected gift as read-only child views and
 * later reports those selections as GiftPost items. setData filters the input, keeps the result in
 * checkedBeans and rebuilds the container; getCheckGiftList walks that same field, so it reflects
 * the latest setData.
 */
package com.fendenix.yaohs.module.place.view;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.cart_bean.CartZhmzBean;
import com.fendenix.yaohs.bean.place_bean.GiftMzList;
import com.fendenix.yaohs.bean.place_bean.GiftPost;
import com.fendenix.yaohs.main.page_cart.cart_view.CartZhmzJtiView;
import com.fendenix.yaohs.main.page_cart.cart_view.CartZhmzView;

import java.util.ArrayList;
import java.util.List;

public class SureListGiftNewView extends BaseXViewGroup {
    public LinearLayout giftContainer;
    /**
     * Either null or non-empty: an update with no selected gifts stores null rather than an empty
     * list.
     */
    public ArrayList<CartZhmzBean> checkedBeans;

    public SureListGiftNewView(Context context) {
        super(context);
    }

    public SureListGiftNewView(Context context, AttributeSet set) {
        super(context, set);
    }

    public SureListGiftNewView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_gift_list_new;
    }

    @Override
    public final void iniView() {
        super.iniView();
        giftContainer = (LinearLayout) findViewById(R.id.view_list_gift);
        setVisibility(GONE);
    }

    public void setData(List<CartZhmzBean> cartZhmzBeans){
        // The local list shadows the field and is only stored into it once filtering is finished.
        ArrayList<CartZhmzBean> checkedBeans = new ArrayList<>();
        if (cartZhmzBeans != null){
            for (CartZhmzBean cartZhmzBean : cartZhmzBeans) {
                if (cartZhmzBean != null && !ListUtils.isEmpty(cartZhmzBean.gift)){
                    for (GiftMzList gift : cartZhmzBean.gift) {
                        if (gift.select == 1){
                            checkedBeans.add(cartZhmzBean);
                            // The break adds each group at most once, however many of its gifts
                            // are selected.
                            break;
                        }
                    }
                }
            }
        }
        if(ListUtils.isEmpty(checkedBeans)){
            this.checkedBeans = null;
            setVisibility(GONE);
            return;
        }
        this.checkedBeans = checkedBeans;
        setVisibility(VISIBLE);
        // Clearing first keeps repeated setData calls from stacking duplicate child views.
        giftContainer.removeAllViews();
        for (CartZhmzBean bean : checkedBeans) {
            BaseXViewGroup giftView;
            // Groups with discount_type 3 use CartZhmzJtiView, all others CartZhmzView; both get
            // setShowBut(false) so the rows appear without their button.
            if (bean.discount_type == 3){
                giftView = new CartZhmzJtiView(getContext());
                ((CartZhmzJtiView)giftView).setShowBut(false);
                ((CartZhmzJtiView)giftView).setData(bean);
            }else {
                giftView = new CartZhmzView(getContext());
                ((CartZhmzView)giftView).setShowBut(false);
                ((CartZhmzView)giftView).setData(bean);
            }
            giftContainer.addView(giftView);
        }
    }

    public List<GiftPost> getCheckGiftList(){
        List<GiftPost> datas = new ArrayList<>();
        if(!ListUtils.isEmpty(checkedBeans)){
            for (CartZhmzBean cartZhmzBean : checkedBeans) {
                for (GiftMzList gift : cartZhmzBean.gift) {
                    if (gift.select == 1){
                        int count = gift.num;

                        // For discount_type 3 the count is num times check_number, which falls
                        // back to 1 when not positive: num 2 with check_number 3 posts 6, with
                        // check_number 0 posts 2. Other types post num unchanged.
                        if (cartZhmzBean.discount_type == 3){
                            count = gift.check_number > 0 ? gift.check_number : 1;
                            count = gift.num * count;
                        }
                        GiftPost giftPost = new GiftPost(gift.id,gift.gift_id,count);
                        datas.add(giftPost);
                    }
                }
            }
        }
        return datas;
    }
}
