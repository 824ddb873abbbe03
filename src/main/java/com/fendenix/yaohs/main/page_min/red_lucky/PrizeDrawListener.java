/*
 * Receives the awards picked in the draw popup and submits them: it marks the event as drawn,
 * swaps the start button image, shows the loading view and posts the draw id with the award ids.
 */
package com.fendenix.yaohs.main.page_min.red_lucky;

import app.util.ListUtils;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.listener.OnAppListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PrizeDrawListener implements OnAppListener.OnViewChangeListener {
    public final LuckyStartClick owner;

    public PrizeDrawListener(LuckyStartClick owner) {
        this.owner = owner;
    }

    @Override
    public final void onCallback(final int code, final Object... obs) {
        List<Integer> awardIds = (List<Integer>) (obs[0]);
        // When ListUtils reports the list empty, a fresh empty list is sent as award_id instead.
        if (ListUtils.isEmpty(awardIds)) awardIds = new ArrayList<>();
        RedLuckyActivity actvity = this.owner.activity;
        final int id = actvity.luckyBean.id;
        // State 1 is set before the request, so LuckyStartClick ignores further clicks even while
        // it is pending.
        actvity.luckyBean.state = 1;
        actvity.updateButtonState(1);

        actvity.showLoadingView();
        Map<String, Object> map = new HashMap<>();
        map.put("draw_id", id);
        map.put("award_id", awardIds);
        // Posts the award ids as a JSON body; PrizeDrawCallback shows the result.
        OKHttp.post(JSONTools.toJSON(map), "https://mall.shop.example/api/hongBaoRain/prize_draw", new PrizeDrawCallback(actvity, MyApp.instance));
    }
}
