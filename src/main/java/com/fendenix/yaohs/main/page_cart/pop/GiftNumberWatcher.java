/*
 * Watches one gift row's count field in the mode-0 CartGiftAdapter and writes accepted values back
 * into that row's GiftMzList as check_number and select. On each edit it recomputes the weighted
 * total of the pop's chosen gifts, putting the typed count in place of this gift's stored one.
 * When that total would pass max_threshold, it rejects the edit by restoring the text saved in
 * beforeTextChanged. CartGiftAdapter removes and reattaches these watchers on each bind, so one
 * watcher is live per field.
 */
package com.fendenix.yaohs.main.page_cart.pop;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.fendenix.yaohs.bean.place_bean.GiftMzList;
import com.fendenix.yaohs.tools.NumberEditText;

import toast.ToastUtils;
import app.util.ListUtils;
import math.DecimalMath;

public final class GiftNumberWatcher implements TextWatcher {
    public final CartGiftAdapter adapter;

    /**
     * The text before the current edit, used to undo an edit that goes over the limit.
     */
    public String lastText;

    public final GiftMzList gift;

    public final NumberEditText edit;

    public final TextView hint;

    public GiftNumberWatcher(CartGiftAdapter adapter,GiftMzList gift, NumberEditText edit, TextView hint) {
        this.adapter=adapter;
        this.gift=gift;
        this.edit = edit;
        this.hint = hint;
        lastText="";
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        lastText=s.toString();
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        String value= s.toString();
        if (TextUtils.isEmpty(value)){
            // Clearing the field clears the gift: count 0 and not chosen.
            gift.check_number=0;
            gift.select=0;
            return;
        }

        int realNumber;
        try {
            realNumber=Integer.parseInt(value);
        }catch (Exception e){
            // Text that does not parse as an int is ignored, and the gift keeps its previous
            // values.
            return;
        }

        CartZhmzJtiPop pop = (CartZhmzJtiPop) adapter.source;
        double count1 = 0d;
        if (!ListUtils.isEmpty(pop.giftBean.gift)) {
            for (GiftMzList gift : pop.giftBean.gift) {
                // This gift is skipped because its stored check_number is still the old value; the
                // typed count is added once below. For example, others chosen summing to 15, a
                // threshold of 5 and a typed 2 give 25.
                if (gift==this.gift){
                    continue;
                }
                if (gift.select == 1) {
                    count1 = DecimalMath.add(count1, DecimalMath.multiply(gift.check_number, gift.threshold));
                }
            }
        }
        count1= DecimalMath.add(count1, DecimalMath.multiply(realNumber, gift.threshold));
        //超过最大可兑换数
        if (count1 > ((CartZhmzJtiPop) adapter.source).giftBean.max_threshold) {
            // Detaching during setText stops the restored text from running afterTextChanged
            // again; the cursor is moved to the end before the watcher is reattached.
            this.edit.removeTextChangedListener(this);
            this.edit.setText(lastText);
            this.edit.setSelection(this.edit.getText().length());
            this.edit.addTextChangedListener(this);

            ToastUtils.show("已选赠品超出限制");
            return;
        }
        gift.check_number=realNumber;
        // A typed 0 leaves the gift not chosen, and any positive count chooses it.
        gift.select=realNumber>0?1:0;
        // The error hint is hidden only once a value is accepted.
        hint.setVisibility(View.GONE);
    }



}
