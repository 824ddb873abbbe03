package com.fendenix.yaohs.main.page_home.wheel;

import com.fendenix.yaohs.base.http.OKHttp;

import java.util.HashMap;

import com.fendenix.yaohs.main.page_home.wheel.view.WheelDrawListener;
import toast.ToastUtils;

/**
 * Starts one prize draw on the wheel screen for its current drawId.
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

}
