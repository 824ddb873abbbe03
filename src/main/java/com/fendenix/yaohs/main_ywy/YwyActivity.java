/*
 * Runs the ywy-mode screen and reacts to events that its bottom bar posts. YwyBottomView posts
 * action 333333 with a tab's view id. onEventBusCome then either swaps the visible fragment in the
 * frame through switchFragment, or, for the shop tab, hands over to MainActivity in mode 0.
 * initCreate, onNewIntent and onResume each set the session app mode back to 1. Actions 332133 and
 * 333334 refresh the cart badge and the bar's menu. The fragments list is shared by
 * createFragments and the event handler, which rebuilds it when it is empty.
 */
package com.fendenix.yaohs.main_ywy;

import app.util.ListUtils;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.AppManager;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.event.MsgEvent;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.main.MainActivity;
import com.fendenix.yaohs.main.page_cart.NewCartFragment;
import com.fendenix.yaohs.main_ywy.page_contxt.ChooseUserActivity;
import com.fendenix.yaohs.main_ywy.page_shop.YwyShopFragment;
import com.fendenix.yaohs.main_ywy.page_ywhome.YwyHomeFragment;
import com.lzy.okgo.model.Response;

import app.ywy.mine.MinyFragment;

import console.ConsoleFragment;

import session.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Host screen for the ywy mode: a bottom bar drives five lazily created fragments in one frame,
 * switched by hide/show.
 */
public class YwyActivity extends BaseXActivity {

    /**
     * Bound in initView; this activity writes the cart count and the menu code into it.
     */
    public YwyBottomView bottomView;

    public static final int INITIAL_TAB = 0;

    /**
     * Raw list of Fragment objects; it stays null until the first tab event calls createFragments.
     */
    public List fragments;

    /**
     * Time in ms of the last back press that did not exit; it starts at 0, so the first press
     * always falls outside the 2000 ms window.
     */
    public long lastBackTime;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_ywy;
    }

    @Override
    public final boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public final boolean ishideBar() {
        return false;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        // The config fetch runs on every creation; the user refreshes and the cart count below run
        // only with a login.
        PublicHttp.getInstance().getConfig(null);

        if (UserSession.isLogin()) {
            PublicHttp.getInstance().getUpUser();
            PublicHttp.getInstance().getUpYwyUser();
            loadCartCount();
        }
        // Mode 1 marks this screen; the shop tab switches the mode to 0 before opening
        // MainActivity.
        UserSession.setAppMode(1);
    }

    @Override
    public final boolean onMyBack() {
        // Two presses within 2000 ms exit the app. A press at 10000 ms stores that time and shows
        // the toast. A press at 11500 ms (1500 apart) calls AppExit. A press at 12500 ms would
        // instead show the toast again and restart the window.
        if (System.currentTimeMillis() - lastBackTime < 2000) {
            AppManager.getInstance().AppExit();
            return false;
        } else {
            lastBackTime = System.currentTimeMillis();
            Toast.makeText(this, "再点击一次，退出应用", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    @Override
    public final void initView() {
        super.initView();
        bottomView = findViewById(R.id.act_ywy_BottomBar);
        // Performs a click on the kzt tab, so the first fragment shown comes through the same
        // event path as a user tap.
        bottomView.setDefSelection(R.id.view_butywy_kzt);
    }

    @Override
    public final void onEventBusCome(MsgEvent msg) {
        super.onEventBusCome(msg);
        // args[0] holds the view id of the tapped tab, as sent by YwyBottomView.onClick.
        if (msg.action == 333333) {
            switch ((int) msg.args[0]) {

                case R.id.view_butywy_shop:
                    // Without a chosen user the chooser opens instead, and the mode stays 1.
                    if (!UserSession.hasChosenUser()) {
                        ChooseUserActivity.start(this);
                        return;
                    }
                    UserSession.setAppMode(0);
                    // Finishes any running MainActivity through AppManager before starting a new
                    // one with the tab arguments 0, 2 and null.
                    AppManager.getInstance().finishActivity(MainActivity.class);
                    MainActivity.startWithTab(this, 0, 2, null);
                    break;

                case R.id.view_butywy_ywshop:
                    // The list is built in one go with indices 0 console, 1 shop, 2 cart, 3 mine, 4 home;
                    // an empty list is rebuilt before indexing.
                    if (ListUtils.isEmpty(fragments) || fragments.get(1) == null)
                        fragments = createFragments();
                    switchFragment((Fragment) fragments.get(1), "1");
                    break;
                case R.id.view_butywy_cart:
                    if (ListUtils.isEmpty(fragments) ||  fragments.get(2) == null) {
                        fragments = createFragments();
                        // A rebuilt list holds a new cart fragment, so the badge count is reloaded
                        // with it.
                        loadCartCount();
                    }
                    switchFragment((Fragment) fragments.get(2), "2");
                    break;
                case R.id.view_butywy_mine:
                    if (ListUtils.isEmpty(fragments) ||  fragments.get(3) == null)
                        fragments = createFragments();
                    switchFragment((Fragment) fragments.get(3), "3");
                    break;
                case R.id.view_butywy_kzt:
                    if (ListUtils.isEmpty(fragments) ||  fragments.get(0) == null)
                        fragments = createFragments();
                    switchFragment((Fragment) fragments.get(0), "0");
                    break;
                case R.id.view_butywy_home:
                    if (ListUtils.isEmpty(fragments) ||  fragments.get(4) == null)
                        fragments = createFragments();
                    switchFragment((Fragment) fragments.get(4), "4");
                    break;

            }
        }
        // Lets other screens ask for a fresh cart badge count.
        if(msg.action == 332133)
            loadCartCount();

        // Applies the menu code from the stored ywy user info; YwyBottomView.setMenu decides which
        // tabs each code shows.
        if (msg.action == 333334)
            bottomView.setMenu(UserSession.getUserInfo().ywy_user_info.menu);
    }


    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent, so later getIntent calls return it rather than the intent that
        // created the activity.
        setIntent(intent);
        UserSession.setAppMode(1);
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Resuming this screen, for example after MainActivity set mode 0, puts the session back
        // in mode 1.
        UserSession.setAppMode(1);
    }

    public final List createFragments() {
        // Assigns the field at once as well as returning the list, so callers that store the
        // result hold the same list.
        List fragmentList = fragments = new ArrayList<>();
        Bundle b1 = new Bundle();
        Fragment kztFragment = new ConsoleFragment();
        kztFragment.setArguments(b1);
        fragmentList.add(kztFragment);

        Bundle b = new Bundle();
        Fragment ywShopFragment = new YwyShopFragment();
        ywShopFragment.setArguments(b);
        fragmentList.add(ywShopFragment);

        // The cart fragment comes from NewCartFragment.newInstance(0) and gets no separate bundle
        // here; it lands at index 2.
        fragments.add(NewCartFragment.newInstance(0));

        Bundle b2 = new Bundle();
        Fragment minyaoFragment = new MinyFragment();
        minyaoFragment.setArguments(b2);
        fragmentList.add(minyaoFragment);

        Bundle b3 = new Bundle();
        Fragment homeFragment = new YwyHomeFragment();
        homeFragment.setArguments(b3);
        fragmentList.add(homeFragment);

        return fragments;
    }


    public final void switchFragment(Fragment fragment, String tag) {
        final FragmentManager fm = getSupportFragmentManager();

        FragmentTransaction transaction = fm.beginTransaction();
        // Hides every fragment the manager holds, stopping at the first null entry, so only the
        // target is visible once the transaction runs.
        for (Fragment f : fm.getFragments()) {
            if (f == null)
                break;
            transaction.hide(f);
        }
        // A fragment already in the manager is shown by looking it up by its tag; otherwise it is
        // added to the frame under that tag, which later calls then find.
        if (fragment.isAdded() || fm.findFragmentByTag(tag) != null)
            transaction.show(Objects.requireNonNull(fm.findFragmentByTag(tag)));
        else
            transaction.add(R.id.act_ywy_frameLayout, fragment, tag);
        // commit schedules the transaction, so the hide and show take effect when the manager runs
        // it, not on this line.
        transaction.commit();

    }

    //刷新购物车数量
    public final void loadCartCount() {
        HashMap map = new HashMap();
        // The session's is_ywy flag goes out as a parameter of the GET request.
        map.put("is_ywy", UserSession.getIsYwy());
        OKHttp.get(map, "https://mall.example/api/goods/cart/getBasketCount", new StringCallBack<HttpRoot<String>>(this) {

            @Override
            public void onError(Response<HttpRoot<String>> response) {
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                try {
                    // content must parse as an int. A parse failure or a null body is swallowed,
                    // and onError does nothing, so the badge keeps its last value.
                    bottomView.setCartNum(Integer.parseInt(response.body().content));
                } catch (Exception e) {
                }
            }
        });
    }
}
