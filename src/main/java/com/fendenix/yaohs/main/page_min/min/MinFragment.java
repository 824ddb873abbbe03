/*
 * Builds the "min" page. initView binds four section views and the message badge helper, and
 * initEvery fills the top view from UserSession and requests the VIP config. initListener gives
 * each section's adapter its own click listener class, and updateAssets fetches asset totals into
 * UserSession and zichanView. The canLoadAssets flag is shared by initEvery, initData and the
 * request callbacks so that only one assets request is open at a time. initView has to run before
 * initEvery and initListener, because both dereference the views it assigns.
 */
package com.fendenix.yaohs.main.page_min.min;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.base.event.MyEvent;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.user_bean.AssetsBean;
import com.fendenix.yaohs.main.page_home.home.view.HomeMultiClickListener;
import com.fendenix.yaohs.main.page_min.min.view.MinButView;
import com.fendenix.yaohs.main.page_min.min.view.MinCenterView;
import com.fendenix.yaohs.main.page_min.min.view.MinTopView;
import com.fendenix.yaohs.main.page_min.min.view.MinZichanView;
import com.fendenix.yaohs.main.page_min.msg.MsgBadgeHelper;
import com.lzy.okgo.model.Response;

import session.UserSession;

import app.mine.RankInfoHttpListener;

public class MinFragment extends BaseXFragment {
    public MinTopView topView;
    public MinZichanView zichanView;
    public MinCenterView centerView;
    public MinButView butView;
    public MsgBadgeHelper msgHelper;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public final void initView() {
        super.initView();

        topView = (MinTopView) findViewById(R.id.min_top_view);
        zichanView = (MinZichanView) findViewById(R.id.min_zichan_view);
        centerView = (MinCenterView) findViewById(R.id.min_cen_view);
        butView = (MinButView) findViewById(R.id.min_but_view);

        // The helper takes the top view's message view, so topView must already be bound. It is
        // unregistered from MyEvent in onDestroy.
        msgHelper = new MsgBadgeHelper(getContext(), topView.getMsgView());
    }

    @Override
    public final void initEvery() {
        super.initEvery();

        getImmersionBar().upStatusBarTextDark(true);

        topView.setData(UserSession.getUserInfo());
        // The rank name shown first comes from the cached rank info. RankInfoHttpListener is
        // handed topView for the VIP config response.
        topView.levelView.setText(UserSession.getRankInfo().current_rank_name);
        PublicHttp.getInstance().getVipConfig(new RankInfoHttpListener(topView));


        // A call that arrives while an earlier assets request is still open is skipped, so
        // initEvery and initData called close together start only one request.
        if (canLoadAssets) {
            updateAssets();
        }
    }

    @Override
    public final void initData() {
        if (canLoadAssets) {
            updateAssets();
        }
    }

    @Override
    public final void initListener() {
        super.initListener();

        topView.getOrderAdapter().setOnItemClickListener(new OrderItemClickListener(this));

        topView.getOrderAll().setOnClickListener(new HomeMultiClickListener(this, 17));

        zichanView.getZcAdapter().setOnItemClickListener(new AssetsItemClickListener(this));

        centerView.getMyAdapter().setOnItemClickListener(new MyMenuClickListener(this));

        butView.getQtAdapter().setOnItemClickListener(new MoreMenuClickListener(this));
    }

    // Cleared while an assets request is running, set again when it finishes
    public boolean canLoadAssets = true;

    private void updateAssets() {
        // The flag is cleared before the request is sent. updateAssets does not check the flag
        // itself; the callers' checks are what turn away a second call made before onFinish.
        canLoadAssets = false;
        OKHttp.get("https://mall.pharmacy.example/api/user/assets/allAmount", new StringCallBack<HttpRoot<AssetsBean>>(getContext()) {
            @Override
            public void onFinish() {
                // The flag is reset in onFinish rather than in onSuccessPerfect, so a failed
                // request also permits the next load.
                canLoadAssets = true;
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<AssetsBean>> response) {
                // The same content is cached in UserSession and shown in zichanView.
                UserSession.setAssets(response.body().content);
                zichanView.setZcData(response.body().content);
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // msgHelper is still null if initView never ran, so it is checked before unregistering.
        if (msgHelper != null) MyEvent.unregister(msgHelper);
    }
}
