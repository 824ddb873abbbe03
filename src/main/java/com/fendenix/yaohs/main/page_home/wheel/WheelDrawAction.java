package com.fendenix.yaohs.main.page_home.wheel;

import com.fendenix.yaohs.base.http.OKHttp;

import java.util.HashMap;

import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.main.page_home.wheel.pop.WheelWinningNoPop;
import com.fendenix.yaohs.main.page_home.wheel.pop.WheelWinningPop;
import com.fendenix.yaohs.main.page_home.wheel.view.WheelDrawListener;
import toast.ToastUtils;

/**
 * Starts one prize draw on the wheel screen for its current drawId, and shows its result once the
 * wheel stops.
 */
public final class WheelDrawAction implements WheelDrawListener {

    public final WheelActivity activity;

    public WheelDrawAction(WheelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void draw() {
        // ignore taps while a draw is already in progress
        if (activity.isDrawing) return;
        activity.isDrawing = true;
        if (activity.residueTimes < 1) {
            ToastUtils.show("抽奖次数不足");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("draw_id", activity.drawId);
            // Channel 1 matches the value sent by the award list request.
            map.put("channel", 1);
            OKHttp.get(map, "https://mall.shop.example/api/draw/prize_draw", activity.new DrawStartCallBack(activity));
        }
    }

    /**
     * The spin has stopped on the drawn sector: shows what it won (an answer without get won
     * nothing) and lets the next tap draw again.
     */
    @Override
    public final void rotateEnd() {
        activity.isDrawing = false;
        if (activity.startBean.get != null) {
            new WheelWinningPop(activity, BaseXPopup.BASE_POP_CENTER, new Object[]{activity.startBean}).show();
        } else {
            new WheelWinningNoPop(activity, BaseXPopup.BASE_POP_CENTER).show();
        }
    }

}
