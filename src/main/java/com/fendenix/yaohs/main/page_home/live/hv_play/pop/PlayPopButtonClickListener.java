/*
 * A shared debounced button handler for the live-play popups, with its behaviour chosen by action.
 * Actions 0 and 1 treat the popup as a PlayRedPop and click its start close view, so the close
 * logic lives in one place. Any other action treats the popup as a PlayAddPop: it validates the
 * typed quantity and corrects it through KeyboardUtils.checkNumber. It then posts the add-to-cart
 * request; on a true result it marks the goods as in the basket, reports 102 to the popup listener
 * and closes the popup.
 */
package com.fendenix.yaohs.main.page_home.live.hv_play.pop;

import android.view.View;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.live_bean.LiveGoods;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.lzy.okgo.model.Response;
import toast.ToastUtils;
import keyboard.KeyboardUtils;
import calc.CalcResult;

import java.util.HashMap;

public final class PlayPopButtonClickListener extends NoDoubleClickListener {

    public final BaseXPopup popup;
    /**
     * Actions 0 and 1 need a PlayRedPop and any other value needs a PlayAddPop; a mismatch throws
     * ClassCastException on the cast.
     */
    public final int action;

    public PlayPopButtonClickListener(BaseXPopup popup, int action){
        this.action = action;
        this.popup = popup;
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (action) {
            case 0: {
                PlayRedPop redPop = (PlayRedPop)popup;

                // performClick runs the PlayRedDismissClickListener that PlayRedPop set on
                // startNoView, which fades the start panel out and then hides the popup.
                redPop.startNoView.performClick();
                break;
            }
            case 1: {
                PlayRedPop redPop = (PlayRedPop)popup;

                redPop.startNoView.performClick();
                break;
            }
            default: {
                final PlayAddPop pop = (PlayAddPop) popup;

                final LiveGoods goods = pop.goods;

                // A maximum of 0 stops here with a toast, before the input is even read.
                if (goods.getMaximum() == 0) {
                    ToastUtils.show("该商品可购买数量已达上限");
                } else {
                    double number;

                    try {
                        number = Double.parseDouble(pop.numberInput.getText().toString().trim());
                    } catch (Exception ignore) {
                        // Empty or non-numeric input, such as "abc", shows an error toast and
                        // returns with nothing sent.
                        ToastUtils.show("请输入正确的购买数量");
                        return;
                    }

                    // If initView never created cartHelper, the tap does nothing at all.
                    if (pop.cartHelper != null) {
                        CalcResult result = KeyboardUtils.checkNumber(goods, number);

                        // If checkNumber returns a different value, for example turning a typed 7
                        // into 10, the field is rewritten to show 10 before the request.
                        if (result.value != number) {
                            pop.numberInput.setText(CommonUtils.formatDouble(result.value));
                            android.support.v4.media.session.UiHelpers.moveCursorToEnd(pop.numberInput);
                        }

                        // This check uses the typed number, not the corrected one, so a typed 0 or
                        // a negative value is rejected even if checkNumber would raise it.
                        if (number <= 0) {
                            ToastUtils.show("购买数量不能为0");
                        } else {
                            HashMap params = new HashMap<>();
                            params.put("id", goods.getId());
                            params.put("liveRoomId", goods.getLiveRoomId());
                            // "quantity" carries the goods' getQuantity (the stock shown in
                            // PlayAddPop); the amount to buy goes in "number" as the corrected
                            // value.
                            params.put("quantity", goods.getQuantity());
                            params.put("goodsId", goods.getGoods_id());
                            params.put("number", CommonUtils.formatDouble(result.value));
                            OKHttp.post(params, "https://api.shop.example/api/addons/live/goods/addCart", new StringCallBack<HttpRoot<Boolean>>(MyApp.instance) {

                                @Override
                                public void onSuccessPerfect(Response<HttpRoot<Boolean>> response) {
                                    // Only a true content counts as success; false shows the
                                    // server message and leaves the popup open so the user can
                                    // retry.
                                    if (response.body().content) {
                                        // The shared LiveGoods is updated before code 102 is
                                        // reported, so the listener already sees the new basket
                                        // status.
                                        goods.setCartBasketStatus(1);
                                        pop.getListener().onCallback(102);
                                        ToastUtils.show("抢购成功");
                                        pop.hide();
                                    } else {
                                        ToastUtils.show(response.body().message);
                                    }
                                }

                                @Override
                                public void onSuccessOther(Response<HttpRoot<Boolean>> response) {
                                    // Responses that are not a full success still show the server
                                    // message and keep the popup open.
                                    ToastUtils.show(response.body().message);
                                }

                                @Override
                                public void onError(Response<HttpRoot<Boolean>> response) {
                                    ToastUtils.show("抢购失败");
                                }
                            });
                        }
                    }

                }
                break;
            }
        }
    }

}
