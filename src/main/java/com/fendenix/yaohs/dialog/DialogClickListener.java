/*
 * Runs the button actions of two purchase dialogs, with the integer given at construction picking
 * the branch: 0 checks the typed quantity and posts an add-to-cart request, 1 closes the buy
 * dialog, 2 and 3 step the quantity down or up, and any other value closes a pay-type dialog.
 * Branches 0 to 3 cast the popup to NewBuyGoodsDialog and the rest to PlaceSurePayTypeDialog, so
 * the popup passed in must match the type or the cast fails.
 */
package com.fendenix.yaohs.dialog;

import android.app.Activity;
import android.view.View;

import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.goods.IGood;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

import calc.CalcResult;
import toast.ToastUtils;
import keyboard.KeyboardUtils;

import java.util.HashMap;

public final class DialogClickListener extends NoDoubleClickListener {

    public final BaseXPopup popup;
    public final int type;

    public DialogClickListener(BaseXPopup popup, int index) {
        super();
        this.type = index;
        this.popup = popup;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (this.type) {
            case 0: {
                NewBuyGoodsDialog dialog = (NewBuyGoodsDialog) popup;
                double doubleValue;
                try {
                    // Empty or non-numeric text makes parseDouble throw; the catch shows a toast
                    // and returns before any request is built.
                    doubleValue = Double.parseDouble(dialog.inputField.getText().toString().trim());
                } catch (Exception e) {
                    ToastUtils.show("请输入正确的购买数量");
                    return;
                }
                IGood good = dialog.goods;
                // When normalize gives a different amount for this good, the field is rewritten
                // and the cursor moved to the end, so the user sees the corrected value.
                double adjusted = KeyboardUtils.normalize(good, doubleValue).value;
                if (adjusted != doubleValue) {
                    dialog.inputField.setText(CommonUtils.formatDouble(adjusted));
                    android.support.v4.media.session.UiHelpers.moveCursorToEnd(dialog.inputField);
                    doubleValue = adjusted;
                }
                // The check and the request use the adjusted value, so the amount sent matches
                // the amount shown.
                if (doubleValue <= 0.0) {
                    // A zero or negative amount, including one produced by normalize, stops here
                    // with a toast.
                    ToastUtils.show("购买数量不能为0");
                } else {
                    HashMap hashMap = new HashMap();
                    hashMap.put("goodsId", good.getGoods_id());
                    hashMap.put("type", good.getCartBasketType());
                    // Formatted with the same formatDouble as the field text, so the server gets
                    // the string the user sees.
                    hashMap.put("number", CommonUtils.formatDouble(doubleValue));
                    String url = "https://shop.example/api/goods/cart/addCart";
                    Activity activity = dialog.context;
                    // BuyGoodsAddCartCallback, given the dialog and its activity, handles the
                    // reply.
                    OKHttp.post(JSONTools.toJSON(hashMap), url, new BuyGoodsAddCartCallback(dialog, activity));
                }
                return;
            }
            case 1: {
                NewBuyGoodsDialog dialog = (NewBuyGoodsDialog) popup;
                dialog.hide();
                return;
            }
            case 2: {
                NewBuyGoodsDialog dialog = (NewBuyGoodsDialog) popup;
                double doubleValue;
                try {
                    doubleValue = Double.parseDouble(dialog.inputField.getText().toString().trim());
                } catch (Exception e) {
                    Activity activity = dialog.context;
                    ToastUtils.show("请输入正确的购买数量");
                    return;
                }
                IGood good = dialog.goods;
                // The field is rewritten with the stepped result on every tap; nothing is sent
                // until the type 0 button is tapped.
                CalcResult result = KeyboardUtils.decrease(good, doubleValue);
                dialog.inputField.setText(CommonUtils.formatDouble(result.value));
                android.support.v4.media.session.UiHelpers.moveCursorToEnd(dialog.inputField);
                return;
            }
            case 3: {
                NewBuyGoodsDialog dialog = (NewBuyGoodsDialog) popup;
                double doubleValue;
                try {
                    doubleValue = Double.parseDouble(dialog.inputField.getText().toString().trim());
                } catch (Exception e) {
                    Activity activity = dialog.context;
                    ToastUtils.show("请输入正确的购买数量");
                    return;
                }
                IGood good = dialog.goods;
                // Same flow as branch 2, stepping up through KeyboardUtils.increase.
                CalcResult result = KeyboardUtils.increase(good, doubleValue);
                dialog.inputField.setText(CommonUtils.formatDouble(result.value));
                android.support.v4.media.session.UiHelpers.moveCursorToEnd(dialog.inputField);
                return;
            }
            // Catches every type outside 0 to 3.
            default: {
                PlaceSurePayTypeDialog dialog = (PlaceSurePayTypeDialog) popup;
                dialog.hide();
                return;
            }
        }
    }
}
