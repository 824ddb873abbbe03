/*
 * Watches a gift count field in CartGoodsAdapter and keeps the GiftMzList num within the gift's
 * quantity. A value above the quantity is rewritten in the field to the quantity cast to int, with
 * a toast, and the result is stored in num.
 */
package com.fendenix.yaohs.main.page_cart.pop;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.fendenix.yaohs.bean.place_bean.GiftMzList;
import com.fendenix.yaohs.tools.NumberEditText;
import toast.ToastHelper;

public final class GiftQuantityWatcher implements TextWatcher {
    public final CartGoodsAdapter owner;
    public final GiftMzList gift;
    public final  NumberEditText edit;

    public GiftQuantityWatcher(CartGoodsAdapter adapter, GiftMzList giftMzList, NumberEditText giftNumEdt) {
        this.owner=adapter;
        this.gift=giftMzList;
        this.edit=giftNumEdt;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Empty text leaves num unchanged.
        if (!TextUtils.isEmpty(s)){
            try {
                int realNum=Integer.parseInt(s.toString());
                if (realNum>gift.quantity){
                    // The int cast drops any fraction of the stock, so a quantity of 3.7 caps the
                    // field at 3.
                    realNum= (int) gift.quantity;
                    // Detached so that writing the capped value does not call this method again.
                    edit.removeTextChangedListener(this);
                    edit.setText(String.valueOf(realNum));
                    edit.setSelection(edit.getText().length());//将光标移至文字末尾
                    edit.addTextChangedListener(this);
                    CartGoodsAdapter.accessToastContext(this.owner);
                    ToastHelper.show("不能超过最大库存量");
                }
                //更新数量
                gift.num=realNum;
            } catch (Exception e) {
                // Text that fails to parse sets num to 1, while the field keeps the text as typed.
                gift.num=1;
            }
        }
    }
}
