/*
 * Hosts the shop-mode main screen. buildContentView makes a frame above a BottomBar, and openTab
 * takes the tab from the intent's "tab" extra and lets the bar select it. The bar's MAIN_BT_HOME
 * event then drives switchFragment. Fragments are found by their index used as tag, so a fragment
 * the manager already holds is reused instead of created twice. Logged-in users trigger
 * PublicHttp's getUpUser and getVipInfo and a cart count load on create, and a GET_CARTNUM event
 * reloads the count.
 */
package com.fendenix.yaohs.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.AppManager;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.event.EventCode;
import com.fendenix.yaohs.base.event.MsgEvent;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.main.page_cart.NewCartFragment;
import com.fendenix.yaohs.main.page_cate.new_cate.NCateFragment;
import com.fendenix.yaohs.main.page_home.home.view.BottomBar;
import com.fendenix.yaohs.main.page_home.home.z_one_home.HomeFragment;
import com.fendenix.yaohs.main.page_min.min_new.MinNewFragment;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import app.codec.ActionRouter;
import session.UserSession;

/**
 * Main screen of the shop mode: a bottom bar switches four lazily created fragments in one frame
 * (0 home, 1 category, 2 cart, 3 mine) by hide/show, and shows the cart count.
 */
public class MainActivity extends BaseXActivity {

    /** Bottom bar tab ids, in tab order. */
    private static final int[] TAB_IDS = {R.id.view_bottombar_home, R.id.view_bottombar_cate,
            R.id.view_bottombar_cart, R.id.view_bottombar_mine};

    public BottomBar bottomBar;
    /**
     * Slot i holds the fragment last shown for tab i; a slot stays null until its tab is first
     * shown.
     */
    public final Fragment[] fragments = new Fragment[TAB_IDS.length];
    /**
     * Time in ms of the last back press that did not exit; it starts at 0, so the first press only
     * warns.
     */
    public long lastBackTime;

    public static void start(Context context, int tab) {
        startWithTab(context, tab, 0, null);
    }

    /**
     * Opens (or brings back) the main screen on the given tab; a url is then opened through
     * ActionRouter.jumpByUrl. No tab fragment takes a sub-tab, so subTab is not used.
     */
    public static void startWithTab(Context context, int tab, int subTab, String url) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tab", tab);
        intent.putExtra("url", url);
        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity, closing screens above it, and
        // delivers the intent to onNewIntent instead of creating a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            // A start from a non-activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the main screen on the home tab as the only screen of a new task. */
    public static void startNewTask(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes every other activity of the task, so back from here
        // leaves the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return -1;
    }

    /** The fragment frame above the bottom bar. */
    @Override
    public View buildContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout frame = new FrameLayout(this);
        // The id must be set because switchFragment adds the fragments to R.id.fragment_content.
        frame.setId(R.id.fragment_content);
        // Height 0 with weight 1 lets the frame take all the height left after the bar's
        // wrap_content height.
        root.addView(frame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        bottomBar = new BottomBar(this);
        root.addView(bottomBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean ishideBar() {
        return false;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        // Config is fetched for every user; the other requests run only with a login.
        PublicHttp.getInstance().getConfig(null);
        if (UserSession.isLogin()) {
            PublicHttp.getInstance().getUpUser();
            PublicHttp.getInstance().getVipInfo();
            loadCartCount();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // No fragment hosts the group-buy tab.
        findViewById(R.id.view_bottombar_pt).setVisibility(View.GONE);
        openTab(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current, so later reads see the new tab and url.
        setIntent(intent);
        openTab(intent);
    }

    /** Selects the intent's tab through the bottom bar (which runs its login check), then its url. */
    private void openTab(Intent intent) {
        int tab = intent.getIntExtra("tab", 0);
        // Out-of-range tabs fall back to home: tab 7 or -1 selects TAB_IDS[0].
        bottomBar.setDefSelection(TAB_IDS[tab >= 0 && tab < TAB_IDS.length ? tab : 0]);
        String url = intent.getStringExtra("url");
        if (url != null && !url.isEmpty()) {
            ActionRouter.jumpByUrl(this, url);
        }
    }

    @Override
    public void onEventBusCome(MsgEvent msg) {
        super.onEventBusCome(msg);
        // MAIN_BT_HOME carries the clicked bottom bar tab's id in o[0].
        if (msg.action == EventCode.MAIN_BT_HOME && msg.args.length > 0) {
            for (int i = 0; i < TAB_IDS.length; i++) {
                // Ids not in TAB_IDS switch nothing; the cast expects an Integer in args[0].
                if (TAB_IDS[i] == (int) msg.args[0]) {
                    switchFragment(i);
                }
            }
        }
        if (msg.action == EventCode.GET_CARTNUM) {
            loadCartCount();
        }
    }

    /** Hides every fragment, then shows the tab's one, creating and adding it on first use. */
    public void switchFragment(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Every fragment the manager knows is hidden, including restored ones not yet in
        // fragments, so only the chosen one stays visible.
        for (Fragment f : fm.getFragments()) {
            transaction.hide(f);
        }
        // The tag is the index as text, for example "2" for the cart, which lets a fragment the
        // manager restored be found again.
        Fragment fragment = fm.findFragmentByTag(String.valueOf(index));
        if (fragment == null) {
            fragment = createFragment(index);
            transaction.add(R.id.fragment_content, fragment, String.valueOf(index));
        } else {
            transaction.show(fragment);
        }
        fragments[index] = fragment;
        // commit is asynchronous; the fragment changes take effect when the manager runs the
        // transaction.
        transaction.commit();
    }

    public Fragment createFragment(int index) {
        switch (index) {
            case 1:
                return new NCateFragment();
            case 2:
                return NewCartFragment.newInstance(0);
            case 3:
                return new MinNewFragment();
            default:
                HomeFragment home = new HomeFragment();
                home.bottomBar = bottomBar;
                return home;
        }
    }

    @Override
    public boolean onMyBack() {
        // A salesman shopping as his client store goes back to his own screens.
        if (UserSession.showBackButton()) return true;
        // Two presses within 2000 ms exit the app.
        if (System.currentTimeMillis() - lastBackTime < 2000) {
            AppManager.getInstance().AppExit();
        } else {
            lastBackTime = System.currentTimeMillis();
            Toast.makeText(this, "再点击一次，退出应用", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    //刷新购物车数量
    public void loadCartCount() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("is_ywy", UserSession.getIsYwy());
        OKHttp.get(map, "https://mall.example/api/goods/cart/getBasketCount", new StringCallBack<HttpRoot<String>>(this) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                try {
                    // content is the count as text; a non-number or null leaves the badge
                    // unchanged, because the exception is swallowed.
                    bottomBar.setCartNum(Integer.parseInt(response.body().content));
                } catch (Exception e) {
                }
            }
        });
    }
}
