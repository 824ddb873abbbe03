/*
 * Salesperson "mine" page built on BaseXFragment. initView looks up the four section views, hides
 * the top view's qmView and pads the top layout for the status bar. initEvery starts an APK check,
 * loads the home page into the top check view, and refreshes user data with a
 * CommissionRefreshListener. initListener wires the order and bottom menus to their navigation
 * listeners. Both of those hooks dereference the view fields, so they rely on initView having
 * assigned them first.
 */
package app.ywy.mine;

import android.app.Activity;
import android.view.View;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.base.XXImmersionBar;
import com.fendenix.yaohs.main_ywy.page_ywymy.ywy_min.view.MinyButView;
import com.fendenix.yaohs.main_ywy.page_ywymy.ywy_min.view.MinyOrderView;
import com.fendenix.yaohs.main_ywy.page_ywymy.ywy_min.view.MinyTopView;
import com.fendenix.yaohs.main_ywy.page_ywymy.ywy_min.view.MinyZichanView;
import com.fendenix.yaohs.tools.CommonUtils;

public class MinyFragment extends BaseXFragment {
    public MinyTopView topView;
    public MinyOrderView orderView;
    public MinyZichanView zichanView;
    public MinyButView butView;

    @Override
    public final void initEvery() {
        super.initEvery();
        CommonUtils.startApkCheck(getContext());
        topView.checkView.loadHomePage();
        // The listener writes into zichanView when the refresh reports back, so that field must
        // already be set.
        topView.upYwyUser(new CommissionRefreshListener(this));
    }

    @Override
    public final void initListener() {
        orderView.setOnViewChangeListener(new OrderMenuListener(this));
        butView.setOnViewChangeListener(new MenuNavigationListener(this));
    }

    @Override
    public final boolean isCanRefreshStatusBar() {
        return true;
    }

    @Override
    public final void initView() {
        super.initView();
        topView = (MinyTopView) findViewById(R.id.miny_top_view);
        orderView = (MinyOrderView) findViewById(R.id.miny_order_view);
        butView = (MinyButView) findViewById(R.id.miny_but_view);
        zichanView = (MinyZichanView) findViewById(R.id.miny_zichan_view);
        topView.qmView.setVisibility(View.GONE);
        topView.setFragment(this);
        // The cast requires the fragment's context to be an Activity, or it throws
        // ClassCastException.
        XXImmersionBar.with((Activity) getContext()).upViewStatusBarHeight(findViewById(R.id.miny_top_ly));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_ywymy;
    }
}
