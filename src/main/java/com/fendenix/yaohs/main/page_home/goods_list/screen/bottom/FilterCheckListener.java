/*
 * Turns the bottom screen's checkbox changes into filter values in the shared GoodsWords. The two
 * box pairs act as exclusive choices: ticking one unticks its partner, whose own listener then
 * runs, and the pair's flags on the fragment decide the stored value. preferential becomes 1 or 2,
 * or 0 for neither; isCoupon becomes 1 or 0, or -1 for neither.
 */
package com.fendenix.yaohs.main.page_home.goods_list.screen.bottom;

import android.widget.CompoundButton;

import com.fendenix.yaohs.bean.common.GoodsWords;

public final class FilterCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 is the preferential box, 1 featured and 2 coupon; any other value is treated as the
     * couponAll box.
     */
    public final int kind;

    public final BottomSreenFragment fragment;

    public FilterCheckListener(BottomSreenFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }


    /**
     * Without words the change is ignored, and the fragment's flag is not updated either.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        switch (kind) {
            case 0:
                BottomSreenFragment bottomScreenFragment = fragment;
                GoodsWords goodsWords = bottomScreenFragment.getWords();
                if (goodsWords != null) {
                    // The flag is stored before the partner is unticked, so the partner's listener
                    // sees this box as ticked and does not reset the value to 0.
                    bottomScreenFragment.preferentialChecked = isChecked;
                    if (bottomScreenFragment.preferentialChecked) {
                        bottomScreenFragment.featuredCheck.setChecked(false);
                        goodsWords.preferential = 1;
                    }
                    if (!bottomScreenFragment.preferentialChecked && !bottomScreenFragment.featuredChecked) {
                        goodsWords.preferential = 0;
                    }
                }
                break;
            case 1:
                BottomSreenFragment bottomScreenFragment1 = fragment;
                GoodsWords goodsWords1 = bottomScreenFragment1.getWords();
                if (goodsWords1 != null) {
                    // Example: featured is ticked while preferential is ticked. featuredChecked
                    // becomes true, and unticking preferential runs kind 0, which clears
                    // preferentialChecked but keeps the value because featured is ticked; then
                    // this branch stores 2.
                    bottomScreenFragment1.featuredChecked = isChecked;
                    if (bottomScreenFragment1.featuredChecked) {
                        bottomScreenFragment1.preferentialCheck.setChecked(false);
                        goodsWords1.preferential = 2;
                    }
                    if (!bottomScreenFragment1.preferentialChecked && !bottomScreenFragment1.featuredChecked) {
                        goodsWords1.preferential = 0;
                    }
                }
                break;
            case 2:
                BottomSreenFragment bottomScreenFragment2 = fragment;
                GoodsWords goodsWords2 = bottomScreenFragment2.getWords();
                if (goodsWords2 != null) {
                    bottomScreenFragment2.couponChecked = isChecked;
                    if (bottomScreenFragment2.couponChecked) {
                        bottomScreenFragment2.couponAllCheck.setChecked(false);
                        goodsWords2.isCoupon = 1;
                    }
                    if (!bottomScreenFragment2.couponChecked && !bottomScreenFragment2.couponAllChecked) {
                        // -1 means no coupon filter, because 0 is the value couponAll stores.
                        goodsWords2.isCoupon = -1;
                    }
                }
                break;
            default:
                BottomSreenFragment bottomScreenFragment3 = fragment;
                GoodsWords goodsWords3 = bottomScreenFragment3.getWords();
                if (goodsWords3 != null) {
                    bottomScreenFragment3.couponAllChecked = isChecked;
                    if (bottomScreenFragment3.couponAllChecked) {
                        bottomScreenFragment3.couponCheck.setChecked(false);
                        goodsWords3.isCoupon = 0;
                    }
                    if (!bottomScreenFragment3.couponChecked && !bottomScreenFragment3.couponAllChecked) {
                        goodsWords3.isCoupon = -1;
                    }
                }
                break;
        }
    }
}
