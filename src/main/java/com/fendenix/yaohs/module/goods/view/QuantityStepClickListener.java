/*
 * Steps the goods quantity up or down when a plus or minus control is tapped. Mode 0 calls
 * KeyboardUtils.increase and any other mode calls KeyboardUtils.decrease. Both branches read the
 * current number from the edit text and write the result to the post bean, the goods detail and
 * the edit text, which keeps all three in step.
 */
package com.fendenix.yaohs.module.goods.view;

import android.support.v4.media.session.UiHelpers;
import android.view.View;

import com.fendenix.yaohs.tools.CommonUtils;

import calc.CalcResult;
import keyboard.KeyboardUtils;
import toast.ToastUtils;

public final class QuantityStepClickListener implements View.OnClickListener {
    public final GDelAddShopView shopView;
    public final int mode;

    public QuantityStepClickListener(GDelAddShopView shopView, int mode) {
        this.mode = mode;
        this.shopView = shopView;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                GDelAddShopView shopView = this.shopView;
                // With zero stock no step is taken, only the "out of stock" toast is shown.
                if (shopView.shopAddBean.goodsDetail.getQuantity() == 0) {
                    ToastUtils.show("暂无库存");
                } else {
                    double num = 0;
                    try {
                        num = Double.parseDouble(shopView.numEditText.getText().toString());
                    } catch (Exception e) {
                        // unparsable input counts as 0
                    }
                    // The step size and bounds come from KeyboardUtils using the goods detail.
                    // Here num is only the current value.
                    CalcResult result = KeyboardUtils.increase(shopView.shopAddBean.goodsDetail, num);
                    shopView.postGoodsAddBean.mnum = result.value;
                    shopView.shopAddBean.goodsDetail.setMnum(result.value);
                    // The text is rewritten in formatDouble form, and the cursor then moves to the
                    // end so further typing appends.
                    shopView.numEditText.setText("" + CommonUtils.formatDouble(result.value));
                    UiHelpers.moveCursorToEnd(shopView.numEditText);
                }
                break;
            }
            default: {
                GDelAddShopView shopView = this.shopView;
                if (shopView.shopAddBean.goodsDetail.getQuantity() == 0) {
                    ToastUtils.show("暂无库存");
                } else {
                    double num = 0;
                    try {
                        num = Double.parseDouble(shopView.numEditText.getText().toString());
                    } catch (Exception e) {
                        // unparsable input counts as 0
                    }
                    // The decrease path mirrors the increase path. Its step size and bounds also
                    // come from KeyboardUtils, which is given the goods detail.
                    CalcResult result = KeyboardUtils.decrease(shopView.shopAddBean.goodsDetail, num);
                    shopView.postGoodsAddBean.mnum = result.value;
                    shopView.shopAddBean.goodsDetail.setMnum(result.value);
                    shopView.numEditText.setText("" + CommonUtils.formatDouble(result.value));
                    UiHelpers.moveCursorToEnd(shopView.numEditText);
                }
                break;
            }
        }
    }
}
