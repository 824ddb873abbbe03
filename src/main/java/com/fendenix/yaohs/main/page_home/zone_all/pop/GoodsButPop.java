/*
 * Shows a popup describing one goods item: the first creation argument is stored as a
 * GoodsInfoMsg, initView finds the label tabs and message text, and initData fills both from that
 * object. initData needs goodsInfo from iniCreateData and the views from initView, so it only
 * works when called after both.
 */
package com.fendenix.yaohs.main.page_home.zone_all.pop;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.bean.goods.GoodsInfoMsg;
import com.fendenix.yaohs.tools.item_goods.GoodsTabsView;

public class GoodsButPop extends BaseXPopup {
    public GoodsTabsView tabsView;
    public TextView messageView;
    public GoodsInfoMsg goodsInfo;

    public GoodsButPop(Context context, int layout, Object[] objects) {
        super(context, layout, objects);
    }

    @Override
    public final void iniCreateData(Object... objects) {
        super.iniCreateData(objects);
        // The first creation argument must be a GoodsInfoMsg; another type throws
        // ClassCastException and an empty array throws ArrayIndexOutOfBoundsException.
        goodsInfo = (GoodsInfoMsg) objects[0];
        setOverlayNavigationBarMode(536870912);
    }

    @Override
    public final void initData() {
        super.initData();

        tabsView.addTabs(13, goodsInfo.getLable());
        // detail is parsed as HTML, so tags in it render as styled text instead of showing
        // literally.
        messageView.setText(Html.fromHtml(goodsInfo.detail));
    }

    @Override
    public final void initView() {
        super.initView();
        tabsView = findViewById(R.id.pop_but_label);
        messageView = findViewById(R.id.pop_but_msg);
        tabsView.setFilterActive(false);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_but_goods;
    }
}
