/*
 * Handles the GoodsAddPop buttons, choosing the branch by the action code given at construction: 0
 * submits the typed quantity to the cart, 1 steps it down, and any other code steps it up. Each
 * branch first refuses to act and shows a toast when the bean's stock is zero. Stepping and
 * submitting both pass the quantity through KeyboardUtils with the same PopAddBean. After a
 * successful add, the popup hides, event 332133 is sent and the popup's listener gets code 100
 * with the validated quantity.
 */
package com.fendenix.yaohs.tools.item_goods.pop;

import android.support.v4.media.session.UiHelpers;
import android.view.View;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.event.MyEvent;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.QuantityWatcher;

import com.lzy.okgo.model.Response;

import calc.CalcResult;
import toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import keyboard.KeyboardUtils;

public final class GoodsAddPopClickListener implements View.OnClickListener {
    public final GoodsAddPop pop;
    public final int action;

    public GoodsAddPopClickListener(GoodsAddPop pop, int action) {
        this.action = action;
        this.pop = pop;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // The checks run in order (zero stock, zero maximum, then text that will not
                // parse), and each one stops with its own toast.
                if (pop.popData.quantity == 0.0) {
                    pop.getContext();
                    ToastUtils.show("暂无库存");
                } else if (pop.popData.maximum == 0.0) {
                    pop.getContext();
                    ToastUtils.show("该商品可购买数量已达上限");
                } else {
                    // Empty or non-numeric text fails the parse, shows the input-error toast and
                    // returns without changing the field.
                    String quantityText = pop.quantityInput.getText().toString().trim();
                    double quantity;
                    try {
                        quantity = Double.parseDouble(quantityText);
                    } catch (Exception e) {
                        pop.getContext();
                        ToastUtils.show("请输入正确的购买数量");
                        return;
                    }
                    QuantityWatcher watcher = pop.priceHelper;
                    // While priceHelper is null, before initData has run, a confirm tap does
                    // nothing and shows no toast.
                    if (watcher != null) {
                        pop.getContext();
                        // If validate changes the number, for instance turning a typed 7 into 6,
                        // the field shows 6 with the cursor at the end and 6 is what gets sent.
                        CalcResult result = KeyboardUtils.validate(pop.popData, quantity);
                        double validated = result.value;
                        if (validated != quantity) {
                            pop.quantityInput.setText(CommonUtils.formatDouble(validated));
                            UiHelpers.moveCursorToEnd(pop.quantityInput);
                        }
                        // The zero check uses the typed value, not the validated one, so zero or
                        // negative input is refused here even if validate returned a positive
                        // value.
                        if (quantity <= 0.0) {
                            pop.getContext();
                            ToastUtils.show("购买数量不能为0");
                        } else {
                            // The JSON body holds the product id, the cart basket type, the price
                            // from priceView.getXiugaiPrice() and the validated number as
                            // formatted by CommonUtils.formatDouble.
                            Map<String, Object> params = new HashMap<>();
                            params.put("goodsId", pop.popData.id);
                            params.put("type", pop.popData.getCartBasketType());
                            params.put("price", pop.priceView.getXiugaiPrice());
                            params.put("number", CommonUtils.formatDouble(result.value));
                            OKHttp.post(JSONTools.toJSON(params), "https://shop.example/api/goods/cart/addCart", new StringCallBack<HttpRoot<String>>(MyApp.instance) {
                                @Override
                                public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                                    pop.hide();
                                    pop.getContext();
                                    ToastUtils.show("添加成功");
                                    MyEvent.sendEvent(332133);
                                    // The listener gets result.value, the validated quantity, not
                                    // the raw text, and it runs after hide() has been called.
                                    pop.getListener().onCallback(100, result.value);
                                }

                                @Override
                                public void onSuccessOther(Response<HttpRoot<String>> response) {
                                    pop.getContext();
                                    // For a reply that does not count as a perfect success, the
                                    // server's message field is shown as the toast.
                                    ToastUtils.show(response.body().message);
                                }

                                @Override
                                public void onError(Response<HttpRoot<String>> response) {
                                    pop.getContext();
                                    // Every onError call shows the same fixed toast asking the
                                    // user to check the network.
                                    ToastUtils.show("加入购物车失败,请检查网络是否通畅");
                                }
                            });
                        }
                    }
                }
                return;
            }
            case 1: {
                double quantity = 0.0;
                // Neither step branch checks maximum here; only zero stock is refused, and any
                // limit is left to KeyboardUtils.
                if (pop.popData.quantity == 0.0) {
                    pop.getContext();
                    ToastUtils.show("暂无库存");
                } else {
                    try {
                        quantity = Double.parseDouble(pop.quantityInput.getText().toString());
                    } catch (Exception e) {
                        // not a number: count down from 0
                    }
                    pop.getContext();
                    CalcResult result = KeyboardUtils.decrease(pop.popData, quantity);
                    // The field is overwritten with the stepped value and the cursor goes to the
                    // end, so further typing appends.
                    pop.quantityInput.setText(CommonUtils.formatDouble(result.value));
                    UiHelpers.moveCursorToEnd(pop.quantityInput);
                }
                return;
            }
            default: {
                // Reached for every action code other than 0 and 1, including the 2 that
                // GoodsAddPop uses for the plus button.
                double quantity = 0.0;
                if (pop.popData.quantity == 0.0) {
                    pop.getContext();
                    ToastUtils.show("暂无库存");
                } else {
                    try {
                        quantity = Double.parseDouble(pop.quantityInput.getText().toString());
                    } catch (Exception e) {
                        // not a number: count up from 0
                    }
                    pop.getContext();
                    CalcResult result = KeyboardUtils.increase(pop.popData, quantity);
                    pop.quantityInput.setText(CommonUtils.formatDouble(result.value));
                    UiHelpers.moveCursorToEnd(pop.quantityInput);
                }
                return;
            }
        }
    }
}
