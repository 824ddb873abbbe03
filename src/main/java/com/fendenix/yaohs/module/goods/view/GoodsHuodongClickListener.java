/*
 * Routes a click on the activity-zone view to one of four destinations, chosen by the zone type
 * given at construction. Types 0 and 1 go through ActionRouter with target type 5 and a path, and
 * every other value opens ZoneApartActivity with a ZoneTitleBean built on the spot.
 */
package com.fendenix.yaohs.module.goods.view;

import android.view.View;

import com.fendenix.yaohs.bean.home_bean.zone.ZoneTitleBean;
import com.fendenix.yaohs.main.page_home.zone_all.ZoneApartActivity;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

import app.codec.ActionRouter;

public final class GoodsHuodongClickListener extends NoDoubleClickListener {
    /**
     * Fixed for each instance. Only 0, 1 and 2 have their own branches, and every other value,
     * negatives included, takes the default combZone branch.
     */
    public final int zoneType;
    public final GdelHuodongView huodongView;

    public GoodsHuodongClickListener(GdelHuodongView view, int i) {
        this.zoneType = i;
        this.huodongView = view;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        ZoneTitleBean apart;
        switch (this.zoneType) {
            case 0:
                ActionRouter.jumpByTargetType(this.huodongView.getContext(), 5, "/groupZone");
                return;
            case 1:
                ActionRouter.jumpByTargetType(this.huodongView.getContext(), 5, "/specialDistrictList?id=32");
                return;
            case 2:
                // The bean gets only url and title set before it is handed to
                // ZoneApartActivity.start; url names the zone page to open.
                apart = new ZoneTitleBean();
                apart.url = "fullZone";
                apart.title = "\u7ec4\u5408\u6ee1\u8d60";
                ZoneApartActivity.start(this.huodongView.getContext(), apart);
                return;
            default:
                apart = new ZoneTitleBean();
                apart.url = "combZone";
                apart.title = "\u7ec4\u5408\u5957\u9910\u4e13\u533a";
                ZoneApartActivity.start(this.huodongView.getContext(), apart);
                return;
        }
    }
}
