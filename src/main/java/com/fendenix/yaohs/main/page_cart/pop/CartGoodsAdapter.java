/*
 * Binds one row of a goods list in one of two row kinds, fixed by viewType at construction. Type 0
 * casts each item to GiftMzList and draws a quantity row with stock, an edit field and a check
 * icon. Any other type casts items to HomeXGoods and draws a clickable recommendation card. The
 * mutable editMode field is read on every bind, so a caller that changes it must refresh the list
 * before rows show it.
 */
package com.fendenix.yaohs.main.page_cart.pop;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.home_bean.HomeXGoods;
import com.fendenix.yaohs.bean.place_bean.GiftMzList;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.NumberEditText;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.evil.rlayout.RoundRelativeLayout;

import app.home2.ClickHandler;
import app.devicecompat.GoodsPriceBinder;
import text.SpanTextBuilder;

import java.util.List;

public final class CartGoodsAdapter extends BaseQuickAdapter {
    /**
     * Chooses the row kind for every item; the data list must hold only the matching bean class,
     * or the cast in convert throws.
     */
    public final int viewType;
    /**
     * Has two meanings: for gift rows only the value 2 unlocks the quantity field, and for other
     * rows a positive value is halved into the row height.
     */
    public int editMode;

    public CartGoodsAdapter(int layoutResId, int viewType, List data) {
        super(layoutResId, data);
        this.viewType = viewType;
    }

    /**
     * The adapter's context, for the click handler's detail page.
     */
    public static Context accessContext(CartGoodsAdapter adapter) {
        return adapter.mContext;
    }

    /**
     * The adapter's context, read before a toast is shown.
     */
    public static Context accessToastContext(CartGoodsAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item_) {

        switch (viewType) {
            case 0:// 赠品商品
                GiftMzList item = (GiftMzList) item_;

                ImageLoader.loadGoodsImage((ImageView) helper.getView(R.id.iv_goods_pic), item.thumbnail);
                helper.setText(R.id.tv_goods_name, SpanTextBuilder.build(item.name + " " + item.specification));
                helper.setText(R.id.tv_goods_gs, SpanTextBuilder.build(item.manufacturer_name));

                helper.setText(R.id.tv_goods_price, PriceFormatter.priceSpan(item.price));

                // Quantities above 800 show a fixed word instead of a count: 900 shows the word,
                // while 500 is turned into text and passed through trimTrailingZeros; the outer
                // call is applied to either result.
                String kcStr = CommonUtils.trimTrailingZeros(item.quantity > 800 ? "充足" : CommonUtils.trimTrailingZeros(item.quantity + ""));
                helper.setText(R.id.tv_stock_status, "库存：" + kcStr);

                NumberEditText etGoodsNum = helper.getView(R.id.et_goods_num);

                RoundRelativeLayout roundRelativeLayout = helper.getView(R.id.et_goods_num_kuang);

                // Only editMode 2 draws the field border and lets the field take focus; any other
                // value hides the border and locks the field.
                if (editMode == 2) {
                    roundRelativeLayout.setStrokeWidth(1);
                    etGoodsNum.setEnabled(true);
                    etGoodsNum.setFocusableInTouchMode(true);
                } else {
                    roundRelativeLayout.setStrokeWidth(0);
                    etGoodsNum.setEnabled(false);
                    etGoodsNum.setFocusable(false);
                    etGoodsNum.setFocusableInTouchMode(false);
                }
                // A recycled view keeps the watcher of the item it last showed in its tag; that
                // watcher is removed first so the setText below does not reach the previous item.
                if (etGoodsNum.getTag() instanceof TextWatcher) {
                    etGoodsNum.removeTextChangedListener((TextWatcher) etGoodsNum.getTag());
                }
                // A number of 0 or less displays as 1.
                etGoodsNum.setText(String.valueOf(item.num > 0 ? item.num : 1));
                // The new watcher is attached only after the text is set, so the initial value
                // does not pass through it, and it is kept in the tag for removal at the next
                // bind.
                TextWatcher textWatcher = new GiftQuantityWatcher(this, item, etGoodsNum);
                etGoodsNum.addTextChangedListener(textWatcher);
                etGoodsNum.setTag(textWatcher);

                ImageView ivSelectStatus = helper.getView(R.id.iv_check_status);
                ivSelectStatus.setImageResource(item.select == 1 ? R.drawable.icon_checkbox_regist_h : R.drawable.icon_checkbox_cart_un);
                break;
            default:// 推荐商品
                HomeXGoods currentGoods = (HomeXGoods) item_;

                ImageLoader.loadThumbnail150((ImageView) helper.getView(R.id.re_rco_img), currentGoods.getImg());
                helper.setText(R.id.re_rco_name, currentGoods.name);
                helper.setText(R.id.re_rco_des, currentGoods.specification);
                View view = helper.itemView;
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                // With editMode 600 the row becomes 300 pixels tall; with 0 or less the existing
                // layout params are applied unchanged.
                if (editMode > 0) {
                    lp.height = editMode / 2;
                }

                view.setLayoutParams(lp);

                helper.itemView.setOnClickListener(new ClickHandler(this, 15, currentGoods));

                GoodsPriceBinder.bindHomeGoodsPrice(currentGoods
                        , helper.getView(R.id.re_rco_price)
                        , helper.getView(R.id.re_rco_price_0));

                break;

        }

    }
}
