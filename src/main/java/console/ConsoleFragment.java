/*
 * Console home screen fragment that binds a pull-to-refresh layout and six section views from
 * fragment_console, then wires refresh handling. initView assigns refreshLayout and initEvery
 * dereferences it, so initView must run before initEvery. Refresh events go to a MultiHolder built
 * with this fragment. The section views are public fields, so code outside the class, including
 * that holder, can reach them.
 */
package console;

import android.app.Activity;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.base.XXImmersionBar;
import com.fendenix.yaohs.main_ywy.page_console.consile_home.view.ConGoumaiBangView;
import com.fendenix.yaohs.main_ywy.page_console.consile_home.view.ConLangyaBangView;
import com.fendenix.yaohs.main_ywy.page_console.consile_home.view.ConShoppingMyView;
import com.fendenix.yaohs.main_ywy.page_console.consile_home.view.ConShoppingTuanView;
import com.fendenix.yaohs.main_ywy.page_console.consile_home.view.ConTUserView;
import com.fendenix.yaohs.main_ywy.page_console.consile_home.view.ConXiaoshouBangView;
import com.fendenix.yaohs.tools.CommonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.adapter.MultiHolder;

public class ConsoleFragment extends BaseXFragment {
    public SmartRefreshLayout refreshLayout;
    public ConTUserView userView;
    public ConShoppingMyView shoppingMyView;
    public ConXiaoshouBangView salesRankView;//销售排行榜
    public ConShoppingTuanView groupBuyView;//拼团购
    public ConLangyaBangView langyaRankView;//郎牙榜
    public ConGoumaiBangView purchaseRankView;//购买排行榜
    @Override
    public final int getLayoutId() {
        return R.layout.fragment_console;
    }

    @Override
    public final void initEvery() {
        super.initEvery();
        // The APK check runs with the fragment's context each time events are initialised, before
        // the refresh listener is attached.
        CommonUtils.startApkCheck(getContext());
        // Refresh handling is delegated to MultiHolder with this fragment and selector 13. If
        // initView has not yet assigned refreshLayout, this line throws a NullPointerException.
        refreshLayout.setOnRefreshListener(new MultiHolder(this, 13));
    }

    @Override
    public final void initView() {
        super.initView();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.con_refresh);
        // Only pull-down refresh is used; load-more at the bottom of the list is switched off.
        refreshLayout.setEnableLoadMore(false);
        userView = (ConTUserView) findViewById(R.id.con_user_view);
        shoppingMyView = (ConShoppingMyView) findViewById(R.id.con_shopmy_view);
        langyaRankView = (ConLangyaBangView) findViewById(R.id.con_lyb_view);
        groupBuyView = (ConShoppingTuanView) findViewById(R.id.con_shoptuan_view);
        salesRankView = (ConXiaoshouBangView) findViewById(R.id.con_xsb_view);
        purchaseRankView = (ConGoumaiBangView) findViewById(R.id.con_gmb_view);

        // Pads the top layout by the status bar height. The cast requires the fragment's context
        // to be an Activity.
        XXImmersionBar.with((Activity) getContext()).upViewStatusBarHeight(findViewById(R.id.con_top_ly));
    }

    @Override
    public final boolean isCanRefreshStatusBar() {
        return true;
    }
}
