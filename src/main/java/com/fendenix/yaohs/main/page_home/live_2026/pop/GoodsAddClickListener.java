/*
 * Handles the clicks of the goods-quantity popup, choosing its behaviour by the action code given
 * at construction. Code 1 closes the popup, code 0 submits the chosen quantity to the server, code
 * 2 raises the number and any other code lowers it. The submit path validates the number, copies
 * it into the popup's goods and shows the loading view with the OK view disabled while the request
 * runs. It then either dismisses the popup or restores those controls. Raising and lowering hand
 * the arithmetic to KeyboardUtils with the current goods and number, and write the result back
 * through setNumber.
 */
package com.fendenix.yaohs.main.page_home.live_2026.pop;

import android.view.View;

import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.live_bean.LiveGoods;
import com.fendenix.yaohs.main.page_home.live_2026.Live06Class;
import com.fendenix.yaohs.tools.CommonUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import keyboard.KeyboardUtils;
import toast.ToastUtils;

public final class GoodsAddClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every code other than 0, 1 and 2 falls to the default branch,
     * which decrements.
     */
    public final int action;
    public final Live06GoodsAddPop pop;

    public GoodsAddClickListener(Live06GoodsAddPop pop, int i) {
        this.action = i;
        this.pop = pop;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final Live06GoodsAddPop pop = this.pop;
        switch (this.action) {
            case 1: {
                int i = Live06GoodsAddPop.DEFAULT_MODE;
                pop.dismiss();
                return;
            }
            case 0:
                // Nothing is sent when no goods is bound or validateNumber returns false, so an
                // unchecked entry never reaches the request.
                if (pop.goods == null || !pop.validateNumber()) {
                    return;
                }
                // The number is stored on the goods before the map is built, because the number
                // field sent below is read back through getMnum.
                pop.goods.setMnum(pop.num);
                LiveGoods liveGoods = pop.goods;
                View loadingView = pop.loadingView;
                // The loading view and OK view are switched together only when a loading view
                // exists; the callbacks use the same check when restoring them.
                if (loadingView != null) {
                    loadingView.setVisibility(0);
                    pop.okView.setEnabled(false);
                }
                HashMap hashMap = new HashMap();
                hashMap.put("id", liveGoods.getId());
                hashMap.put("liveRoomId", Live06Class.getInstance().roomInfo.id);
                hashMap.put("quantity", liveGoods.getQuantity());
                hashMap.put("goodsId", liveGoods.getGoods_id());
                // The number is sent as the text produced by CommonUtils.formatDouble, not as the
                // raw double.
                hashMap.put("number", CommonUtils.formatDouble(liveGoods.getMnum()));
                OKHttp.post(hashMap, "https://live.shop.example/api/addons/live/goods/addCart", new StringCallBack<HttpRoot>(pop.getContext()) {

                    @Override // com.fendenix.yaohs.base.http.call.StringCallBack
                    public void onSuccessOther(Response<HttpRoot> response) {
                        View loading = pop.loadingView;
                        if (loading != null) {
                            loading.setVisibility(8);
                            pop.okView.setEnabled(true);
                        }
                        ToastUtils.show(response.body().message);
                    }

                    @Override // com.fendenix.yaohs.base.http.call.StringCallBack
                    public void onSuccessPerfect(Response<HttpRoot> response) {
                        pop.dismiss();
                    }

                    @Override // com.fendenix.yaohs.base.http.call.StringCallBack
                    public void onError(Response<HttpRoot> response) {
                        View loading = pop.loadingView;
                        if (loading != null) {
                            loading.setVisibility(8);
                            pop.okView.setEnabled(true);
                        }
                    }
                });
                return;
            case 2: {
                int i = Live06GoodsAddPop.DEFAULT_MODE;
                pop.getContext();
                pop.setNumber(KeyboardUtils.calcAdd(pop.goods, pop.num).value);
                return;
            }
            default: {
                int i = Live06GoodsAddPop.DEFAULT_MODE;
                pop.getContext();
                pop.setNumber(KeyboardUtils.calcMinus(pop.goods, pop.num).value);
                return;
            }
        }
    }
}
