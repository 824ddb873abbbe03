/*
 * A debounced button handler for a ZbRedPop, with its behaviour chosen by action. Action 0 spins
 * the start image and sends a GET grab request with the packet id and live id. A full success with
 * fail code 0 writes the amount and fades to the panel of ShowSecondViewListener; any other code,
 * a non-success response or an error fades to ShowThirdViewListener. Every other action clicks the
 * start close view, which reuses the popup's close handling.
 */
package com.fendenix.yaohs.main.page_home.live.hv_play.pop;

import android.view.View;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.live_bean.VideoRedBean;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.lzy.okgo.model.Response;
import live.ViewAnimations;

import java.util.HashMap;

public final class ZbRedButtonClickListener extends NoDoubleClickListener {

    public final ZbRedPop pop;
    public final int action;

    public ZbRedButtonClickListener(ZbRedPop pop, int action){
        this.action = action;
        this.pop = pop;
    }

    @Override
    public void onNoDoubleClick(View view) {
        final ZbRedPop pop = this.pop;

        switch (action) {
            case 0: {
                // Each grab tap puts a new rotation animator in the field, and the callbacks pause
                // whatever the field holds when they arrive.
                pop.animator = ViewAnimations.startRotation(pop.startOkView);

                HashMap params = new HashMap<>();
                params.put("live_packet_id", pop.packetId);
                params.put("live_id", pop.liveId);
                OKHttp.get(params, "https://api.shop.example/api/addons/live/redPacket/grab", new StringCallBack<HttpRoot<VideoRedBean>>(MyApp.instance) {

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<VideoRedBean>> response) {
                        pop.animator.pause();
                        if (response.body().content.fail_code == 0) {
                            // The amount is set before the fade, so the next panel shows it as
                            // soon as it appears.
                            pop.okPriceView.setText(response.body().content.info.amount);
                            ViewAnimations.fadeOut(pop.startLayout, new ShowSecondViewListener(pop));
                        } else {
                            ViewAnimations.fadeOut(pop.startLayout, new ShowThirdViewListener(pop));
                        }
                    }

                    @Override
                    public void onSuccessOther(Response<HttpRoot<VideoRedBean>> response) {
                        pop.animator.pause();
                        ViewAnimations.fadeOut(pop.startLayout, new ShowThirdViewListener(pop));
                    }

                    @Override
                    public void onError(Response<HttpRoot<VideoRedBean>> response) {
                        pop.animator.pause();
                        ViewAnimations.fadeOut(pop.startLayout, new ShowThirdViewListener(pop));
                    }
                });
                break;
            }
            case 1: {
                // startNoView carries the PopCloseClickListener set in ZbRedPop, so actions 1 and
                // 2 both close the popup through it.
                pop.startNoView.performClick();
                break;
            }
            default: {
                pop.startNoView.performClick();
                break;
            }
        }
    }

}
