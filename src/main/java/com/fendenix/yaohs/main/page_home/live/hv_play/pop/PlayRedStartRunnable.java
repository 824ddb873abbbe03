/*
 * The delayed grab step for a PlayRedPop. It posts the packet id, live id, type and click count
 * from the pop's data to the red-rain grab endpoint. Every outcome pauses the spinning animation,
 * starts the countdown if none exists yet and fades out the start panel. Only a full success with
 * fail code 0 writes the amount and leads to the win panel; any other code, a non-success response
 * or an error leads to the no-win panel.
 */
package com.fendenix.yaohs.main.page_home.live.hv_play.pop;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.live_bean.VideoRedBean;
import com.fendenix.yaohs.main.page_afront.CountDownHelper;
import com.lzy.okgo.model.Response;
import live.ViewAnimations;

import java.util.HashMap;

public final class PlayRedStartRunnable implements Runnable {

    public final PlayRedPop pop;

    public PlayRedStartRunnable(PlayRedPop pop) {
        this.pop = pop;
    }

    @Override
    public void run() {
        final PlayRedPop popup = pop;

        final int ZERO = PlayRedPop.ZERO;

        HashMap params = new HashMap<>();
        params.put("live_packet_id", popup.redData.redRain.live_packet_id);
        params.put("live_id", popup.liveId);
        params.put("type", popup.redData.redRain.type);
        // Sends the same count that PlayRedPop shows in countView.
        params.put("clicks", popup.redData.redRain.count);
        OKHttp.post(params, "https://api.shop.example/api/addons/live/redRain/grab", new StringCallBack<HttpRoot<VideoRedBean>>(MyApp.instance) {

            @Override
            public void onSuccessPerfect(Response<HttpRoot<VideoRedBean>> response) {
                popup.animator.pause();
                // Check-then-create keeps a single CountDownHelper per pop; hide cancels it and
                // sets it back to null.
                if (popup.countdownTimer == null) {
                    popup.countdownTimer = new CountDownHelper(popup);
                    popup.countdownTimer.start();
                }
                if (response.body().content.fail_code == ZERO) {
                    // The amount is written before the fade starts, so the win panel already shows
                    // it when it fades in.
                    popup.okPriceView.setText(response.body().content.info.amount);
                    ViewAnimations.fadeOut(popup.startLayout, new PlayRedOkShowListener(popup));
                } else {
                    ViewAnimations.fadeOut(popup.startLayout, new PlayRedNoShowListener(popup));
                }
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<VideoRedBean>> response) {
                popup.animator.pause();
                if (popup.countdownTimer == null) {
                    popup.countdownTimer = new CountDownHelper(popup);
                    popup.countdownTimer.start();
                }
                ViewAnimations.fadeOut(popup.startLayout, new PlayRedNoShowListener(popup));
            }

            @Override
            public void onError(Response<HttpRoot<VideoRedBean>> response) {
                // Errors still start the countdown and end on the no-win panel, just like
                // non-success responses.
                if (popup.countdownTimer == null) {
                    popup.countdownTimer = new CountDownHelper(popup);
                    popup.countdownTimer.start();
                }
                popup.animator.pause();
                ViewAnimations.fadeOut(popup.startLayout, new PlayRedNoShowListener(popup));
            }
        });
    }
    
}
