/*
 * Builds a page out of several child views and fills them from network results. initView finds the
 * refresh layout and child views and ties a MsgBadgeHelper to the top view's message icon.
 * initListener then attaches refresh, order, asset and tool click handlers, so it must run after
 * initView. initEvery sends the order list, VIP config, home page and Minn data requests, plus an
 * assets request on the first call only. Each result callback receives either this fragment or one
 * of its child views, and writes into the public view fields.
 */
package com.fendenix.yaohs.main.page_min.min_new;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.base.event.MyEvent;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.main.page_min.min_new.view.MinnTalrirelView;
import com.fendenix.yaohs.main.page_min.min_new.view.MinnKefuView;
import com.fendenix.yaohs.main.page_min.min_new.view.MinnOrderView;
import com.fendenix.yaohs.main.page_min.min_new.view.MinnToolsView;
import com.fendenix.yaohs.main.page_min.min_new.view.MinnTopView;
import com.fendenix.yaohs.main.page_min.min_new.view.MinnVipView;
import com.fendenix.yaohs.main.page_min.msg.MsgBadgeHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.minn.click.OrderListCallback;
import app.minn.click.VipConfigCallback;
import app.listener3.CartItemWrapper;

public class MinNewFragment extends BaseXFragment {

    public SmartRefreshLayout refreshLayout;
    public MinnTopView topView;
    public MinnVipView vipView;
    public MinnOrderView orderView;
    public MinnToolsView toolsView;
    public MinnKefuView kefuView;
    public MinnTalrirelView talrirelView;
    public MsgBadgeHelper msgHelper;
    /**
     * Cleared on the first initEvery, so the assets request goes out once per fragment instance
     * and not on any later initEvery call.
     */
    public boolean firstLoad = true;

    @Override public final int getLayoutId() { return R.layout.fragment_my_new; }
    @Override public final boolean isCanRefreshStatusBar() { return true; }

    @Override
    public final void initView() {
        super.initView();
        refreshLayout = findViewById(R.id.minn_refresh);
        // Only pull-to-refresh is used; load-more is switched off.
        refreshLayout.setEnableLoadMore(false);
        topView = findViewById(R.id.minn_top_view);
        vipView = findViewById(R.id.minn_vip_view);
        orderView = findViewById(R.id.minn_order_view);
        toolsView = findViewById(R.id.minn_tools_view);
        kefuView = findViewById(R.id.minn_kefu_view);
        talrirelView = findViewById(R.id.minn_talrirel_view);
        // The helper needs topView's message icon, so topView must already be found when this line
        // runs.
        msgHelper = new MsgBadgeHelper(getContext(), topView.getMsgView());
    }

    @Override
    public final void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(new CartItemWrapper(this, 19));
        orderView.setOnViewChangeListener(new MinNewCallback(this));
        orderView.getOrderAdapter().setOnItemClickListener(new OrderTabClickListener(this));
        topView.getZcAdapter().setOnItemChildClickListener(new AssetItemChildClickListener(this));
        // Each adapter comes from the child view's iniCreate, so the child views must be fully
        // built before this runs.
        toolsView.getToolsAdapter().setOnItemClickListener(new ToolsItemClickListener(this));
    }

    @Override
    public final void initEvery() {
        super.initEvery();
        getImmersionBar().upStatusBarTextDark(false);

        PublicHttp.getInstance().getOrderList(1, new OrderListCallback(orderView));
        PublicHttp.getInstance().getVipConfig(new VipConfigCallback(vipView));

        if (firstLoad) {
            firstLoad = false;
            // 仅首次加载时请求资产总额
            OKHttp.get("https://mall.example/api/user/assets/allAmount", new AssetsCallBack(this, getContext()));
        }

        PublicHttp.getInstance().getHomePage(new MinNewHttpListener(this));
        // MinnDataListener calls finishRefresh when its data arrives, which ends a running
        // pull-to-refresh.
        PublicHttp.getInstance().getMinnData(new MinnDataListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // msgHelper is set only in initView, so the check keeps destroy from failing if that never
        // ran; otherwise the helper is removed from MyEvent and gets no events after the page is
        // gone.
        if (msgHelper != null) MyEvent.unregister(msgHelper);
    }
}
