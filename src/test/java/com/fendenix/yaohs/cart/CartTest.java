/*
 * Robolectric tests of the cart, run on a tall w400dp-h1600dp screen against a test server. Each
 * test logs in as store 1 and fills that store's server cart through AppDriver.addToCart or direct
 * StubState edits. It opens the cart tab or CartActivity, taps views by resource id name, and
 * checks both the server's cart lines and the shown rows and total. The tests share the server's
 * state, locked where the lists are walked, and the static CartManager.cartRoot, whose change
 * marks a reload. The static driver is closed after each test, and tests that change seed goods
 * restore them in finally.
 */
package com.fendenix.yaohs.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.bean.cart_bean.CartButTitleInfo;
import com.fendenix.yaohs.bean.cart_bean.CartItem;
import com.fendenix.yaohs.bean.cart_bean.CartZhmzBean;
import com.fendenix.yaohs.main.MainActivity;
import com.fendenix.yaohs.main.page_cart.CartManager;
import com.fendenix.yaohs.main.page_cart.NewCartFragment;
import com.fendenix.yaohs.main_ywy.YwyActivity;
import com.fendenix.yaohs.module.place.OrderSureActivity;
import com.fendenix.yaohs.ui.activits.CartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import java.math.BigDecimal;
import java.util.List;

import stubserver.StubState;

/** The cart: the main screen's cart tab (NewCartFragment) and CartActivity, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CartTest {

    /**
     * Key of the logged-in store's cart on the server; emptyCart clears it and line() searches it.
     */
    private static final int STORE = 1;

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @Before
    public void emptyCart() {
        // Takes the same lock on the server state that line() and the setup blocks take while they
        // touch the cart list.
        synchronized (AppDriver.server.state) {
            AppDriver.server.state.cart(STORE).clear();
        }
    }

    /**
     * Driver of the running test; each test assigns it so closeScreens can shut that test's
     * screens.
     */
    private static AppDriver last;

    /** Closes every screen the test left open, so no window of it lays out in the next test's set-up. */
    @After
    public void closeScreens() {
        if (last == null) return;
        last.settle(300);                     // answers still on their way land on live screens
        last.closeAll();
        last = null;
    }

    /** Opens the cart tab from the main screen's bottom bar and waits for the list. */
    static NewCartFragment openCartTab(AppDriver driver) {
        driver.click("view_bottombar_cart");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("tv_name") != null, 10000));
        driver.settle(500);                   // the tab's first loads (it asks twice) have landed
        // Slot 2 of MainActivity's fragments holds the cart tab that the bottom bar's cart button
        // shows.
        return (NewCartFragment) ((MainActivity) driver.current()).fragments[2];
    }

    /** The server's line of that goods in the store's cart, or null. */
    static StubState.CartLine line(int goodsId) {
        synchronized (AppDriver.server.state) {
            // Linear search that returns the first line with the goods id, so a goods listed twice
            // yields its first line.
            for (StubState.CartLine l : AppDriver.server.state.cart(STORE)) {
                if (l.goodsId == goodsId) return l;
            }
        }
        return null;
    }

    /** The shown list row that names the goods. */
    static View row(NewCartFragment cart, String name) {
        // Only direct children of the RecyclerView are checked, and only a shown tv_name with
        // exactly that text matches. Rows nested inside a combination are not found here, which is
        // what clickInCombinationRow is for.
        ViewGroup list = cart.listView.getRecycler();
        int nameId = id("tv_name");
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(nameId);
            if (tv != null && tv.isShown() && name.contentEquals(tv.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** Clicks the view with that id name inside the row of the goods. */
    static void clickInRow(NewCartFragment cart, String name, String idName) {
        View row = row(cart, name);
        // Fails with the goods name instead of a NullPointerException when no row shows it.
        assertTrue("no row " + name, row != null);
        row.findViewById(id(idName)).performClick();
    }

    static int id(String name) {
        // getIdentifier returns 0 for an unknown name, and findViewById(0) then finds nothing.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id",
                RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Runs the action and waits until the cart list has been loaded again from the server. */
    static void andReload(AppDriver driver, Runnable action) {
        // Compares by reference: each load puts a new object in cartRoot, so a reload is seen even
        // when its contents are the same. The wait fails after 5000 ms.
        Object before = CartManager.cartRoot;
        action.run();
        assertTrue(driver.screen(), driver.settleUntil(() -> CartManager.cartRoot != before, 5000));
    }

    static String total(NewCartFragment cart) {
        // Callers check the total with contains, so any text around the number does not matter.
        return cart.priceText.getText().toString();
    }

    @Test
    public void cartTabListsServerCartWithTotal() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        AppDriver.addToCart(STORE, 101, 2);
        AppDriver.addToCart(STORE, 105, 1);
        openCartTab(driver);
        String screen = driver.screen();
        assertTrue(screen, screen.contains("感冒灵颗粒"));
        assertTrue(screen, screen.contains("电子体温计"));
        // screen() lists a view as its id name followed by its text, so this pins the spec text to
        // the tv_model view.
        assertTrue(screen, screen.contains("tv_model 10g*9袋"));
        // 2 x 12.50 + 1 x 19.00
        assertTrue(screen, screen.contains("44"));
    }

    @Test
    public void theStripAboveTheListOffersTheCartsTabsAndTheMinimumOrderTip() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        AppDriver.addToCart(STORE, 105, 1);                    // 19.00 of the 50.00 minimum order
        // Type 9 marks the line as a pack, and goodsId 1 names the seed pack, so the cart holds
        // both a single goods and a pack.
        StubState.CartLine pack = new StubState.CartLine();   // setup: the seed pack 感冒组合装
        pack.id = 9001;
        pack.goodsId = 1;
        pack.type = 9;
        pack.number = BigDecimal.ONE;
        synchronized (AppDriver.server.state) {
            AppDriver.server.state.cart(STORE).add(pack);
        }
        NewCartFragment cart = openCartTab(driver);
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("re_sift_name") != null, 5000));
        ViewGroup tabs = (ViewGroup) driver.find("view_abcart_re");
        // Only two tabs appear because the cart holds an ordinary goods and a pack but no seckill
        // goods.
        assertEquals(driver.screen(), 2, tabs.getChildCount());   // 全部, 组合包: no seckill goods in the cart
        assertTrue(driver.screen(), driver.screen().contains("re_sift_name 组合包"));
        // At 19.00 the cart is below the 50.00 minimum, so the strip shows the 即起配 tip.
        assertTrue(driver.screen(), ((TextView) driver.find("view_abcart_bytxt")).getText().toString().contains("即起配"));

        // The second tab, 组合包, reloads the list with only the pack: the thermometer row goes and
        // 感冒组合装 shows.
        andReload(driver, () -> tabs.getChildAt(1).performClick());
        assertTrue(driver.screen(), row(cart, "电子体温计") == null);
        assertTrue(driver.screen(), driver.screen().contains("感冒组合装"));
    }

    @Test
    public void plusAndTypedQuantityChangeServerWithinStock() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        AppDriver.addToCart(STORE, 101, 2);
        AppDriver.addToCart(STORE, 106, 1);
        NewCartFragment cart = openCartTab(driver);

        clickInRow(cart, "感冒灵颗粒", "iv_btn_add");
        assertTrue(driver.screen(), driver.settleUntil(() -> line(101).number.intValue() == 3, 5000));
        // The server now has 3 of goods 101 at 12.50 (37.50) plus one 电子血压计 at 168, giving 205.50.
        assertTrue(driver.screen(), driver.settleUntil(() -> total(cart).contains("205.50"), 5000));   // 3 x 12.50 + 168

        // typed: 50 blood pressure monitors, but only 10 are in stock
        clickInRow(cart, "电子血压计", "et_num_in");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("in_num") != null, 3000));
        driver.type("in_num", "50");
        driver.click("c_positiveButton");
        // The server caps the typed 50 at the stock of 10.
        assertTrue(driver.screen(), driver.settleUntil(() -> line(106).number.intValue() == 10, 5000));
        // 3 x 12.50 + 10 x 168 = 37.50 + 1680 = 1717.50.
        assertTrue(driver.screen(), driver.settleUntil(() -> total(cart).contains("1717.50"), 5000));
    }

    @Test
    public void aGoodsPastItsExpiryDateShowsTheExpiryMark() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        StubState.Goods goods = AppDriver.server.state.goods(105);
        goods.expirationDate = "2020-01-01";                  // setup: 电子体温计 past its date
        try {
            AppDriver.addToCart(STORE, 101, 2);
            AppDriver.addToCart(STORE, 105, 1);
            NewCartFragment cart = openCartTab(driver);
            assertTrue(driver.screen(), driver.screen().contains("tv_date 2020-01-01"));
            assertEquals(View.VISIBLE, row(cart, "电子体温计").findViewById(id("regmn_xq_img")).getVisibility());
            // The expiry mark shows only on the row whose goods is past its date; the other row
            // keeps it GONE.
            assertEquals(View.GONE, row(cart, "感冒灵颗粒").findViewById(id("regmn_xq_img")).getVisibility());
        } finally {
            // Restored in finally so later tests see goods 105 with no date even when an assertion
            // fails.
            goods.expirationDate = "";
        }
    }

    @Test
    public void theQuantityPopupsMinusStopsAtOneStep() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        StubState.Goods goods = AppDriver.server.state.goods(101);
        goods.step = 10;                                       // setup: 感冒灵颗粒 sold in tens
        try {
            AppDriver.addToCart(STORE, 101, 20);
            NewCartFragment cart = openCartTab(driver);
            clickInRow(cart, "感冒灵颗粒", "et_num_in");
            assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("in_num") != null, 3000));
            // The quantity may be shown as "20.0", so ".0" is stripped before the compare.
            assertEquals("20", ((TextView) driver.find("in_num")).getText().toString().replace(".0", ""));
            // With step 10, one minus takes 20 to 10, and a second minus leaves it at 10 because
            // one step is the floor.
            driver.click("iv_btn_mius");
            assertEquals("10", ((TextView) driver.find("in_num")).getText().toString());
            driver.click("iv_btn_mius");
            assertEquals("10", ((TextView) driver.find("in_num")).getText().toString());
        } finally {
            goods.step = 1;
        }
    }

    @Test
    public void deleteRowRemovesItFromServerAndList() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        AppDriver.addToCart(STORE, 101, 2);
        AppDriver.addToCart(STORE, 105, 1);
        NewCartFragment cart = openCartTab(driver);

        clickInRow(cart, "电子体温计", "tv_delete");
        assertTrue(driver.screen(), driver.settleUntil(() -> line(105) == null, 5000));
        assertTrue(driver.screen(), driver.settleUntil(() -> row(cart, "电子体温计") == null, 5000));
        assertTrue(driver.screen(), row(cart, "感冒灵颗粒") != null);
        // Only 2 x 12.50 of goods 101 remains, so the total falls to 25.00.
        assertTrue(driver.screen(), total(cart).contains("25.00"));
    }

    @Test
    public void deleteSelectedAfterConfirmingRemovesOnlyThem() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        AppDriver.addToCart(STORE, 101, 2);
        AppDriver.addToCart(STORE, 105, 1);
        NewCartFragment cart = openCartTab(driver);
        andReload(driver, () -> driver.click("check_all"));           // all selected: unselects all
        assertTrue(!line(101).selected && !line(105).selected);

        assertTrue(driver.find("tv_btn_dell") == null);              // the edit bar shows in edit mode only
        driver.click("view_ctop_set");                               // 编辑
        driver.click("tv_btn_dell");
        // With nothing selected the delete button only toasts and opens no confirm dialog.
        assertTrue(driver.screen(), ShadowToast.showedToast("还未选择产品"));
        assertTrue(driver.find("simple_dlg_ok") == null);

        // Ticking the thermometer's check box selects just that line on the server.
        andReload(driver, () -> clickInRow(cart, "电子体温计", "check_0"));
        assertTrue(line(105).selected);
        driver.click("tv_btn_dell");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("simple_dlg_ok") != null, 3000));
        driver.click("simple_dlg_ok");
        // Confirming deletes only the selected line; goods 101, left unselected, stays.
        assertTrue(driver.screen(), driver.settleUntil(() -> line(105) == null, 5000));
        assertTrue(line(101) != null);
        assertTrue(driver.screen(), driver.settleUntil(() -> row(cart, "电子体温计") == null, 5000));
    }

    @Test
    public void selectOneAndSelectAllUpdateServerAndTotal() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        AppDriver.addToCart(STORE, 101, 2);
        AppDriver.addToCart(STORE, 105, 1);
        NewCartFragment cart = openCartTab(driver);

        // Lines start selected, so tapping the thermometer's box unselects it and the total is 2 x
        // 12.50 = 25.00.
        andReload(driver, () -> clickInRow(cart, "电子体温计", "check_0"));
        assertTrue(!line(105).selected && line(101).selected);
        assertTrue(driver.screen(), total(cart).contains("25.00"));

        andReload(driver, () -> driver.click("check_all"));           // not all selected: selects all
        assertTrue(line(105).selected && line(101).selected);
        // With both selected the total is 25.00 + 19.00 = 44.00.
        assertTrue(driver.screen(), total(cart).contains("44.00"));

        andReload(driver, () -> driver.click("check_all"));           // all selected: unselects all
        assertTrue(!line(105).selected && !line(101).selected);
        assertTrue(driver.screen(), total(cart).contains("0.00"));
    }

    @Test
    public void deletingTheLastGoodsShowsTheEmptyCart() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        AppDriver.addToCart(STORE, 105, 1);
        NewCartFragment cart = openCartTab(driver);
        // The empty view stays hidden while the cart has goods; after the last delete the list
        // layout is the one hidden.
        assertEquals(View.GONE, cart.emptyView.getVisibility());

        clickInRow(cart, "电子体温计", "tv_delete");
        assertTrue(driver.screen(), driver.settleUntil(() -> line(105) == null, 5000));
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("cart_emp_view") != null, 5000));
        assertTrue(driver.screen(), row(cart, "电子体温计") == null);
        assertEquals(View.GONE, cart.cartLayout.getVisibility());
    }

    @Test
    public void theEmptyCartLeavesOutThePersonalisedTabWhenItsSwitchIsOff() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        // Retries the tap on the mine tab until the settings button shows, since the tab may not
        // take taps at once.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.click("view_bottombar_mine") && driver.find("minn_top_set") != null, 5000));
        driver.click("minn_top_set");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.click("set_xx_lyout"), 5000));
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("dxts_switch") != null, 5000));
        ((android.widget.CompoundButton) driver.find("dxts_switch")).setChecked(false);   // 个性化推荐 off
        // The 1000 ms wait lets the switch change settle before the two backs leave the settings
        // screens.
        driver.settle(1000);
        driver.back();
        driver.settle(300);
        driver.back();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof MainActivity, 3000));

        driver.click("view_bottombar_cart");
        NewCartFragment cart = (NewCartFragment) ((MainActivity) driver.current()).fragments[2];
        // Waits until the empty cart has built its recommend fragment and the adapter of its
        // titles.
        assertTrue(driver.screen(), driver.settleUntil(() -> cart.emptyView.fragment != null
                && cart.emptyView.fragment.titleAdapter != null, 10000));
        for (Object t : cart.emptyView.fragment.titles) {
            // With the switch off, no title of type 2 may be offered.
            assertTrue("the personalised tab (type 2) is offered", ((CartButTitleInfo) t).type != 2);
        }
    }

    @Test
    public void settleOpensOrderConfirmationWithTheSelection() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        AppDriver.addToCart(STORE, 101, 4);
        AppDriver.addToCart(STORE, 105, 1);
        NewCartFragment cart = openCartTab(driver);
        andReload(driver, () -> clickInRow(cart, "电子体温计", "check_0"));
        assertTrue(!line(105).selected);

        List<OrderSureActivity> opened = new java.util.ArrayList<>();
        // A lifecycle listener catches the OrderSureActivity instance as it is created, so its
        // fields can be read.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new OnCreated(a -> {
            if (a instanceof OrderSureActivity) opened.add((OrderSureActivity) a);
        }));
        driver.click("tv_btn_submit");
        assertTrue(driver.screen(), driver.settleUntil(() -> !opened.isEmpty(), 10000));
        OrderSureActivity sure = opened.get(0);
        // Only goods 101 stayed selected, so the confirmation holds one chosen goods and one list
        // entry.
        assertEquals(1, sure.choiceGoods.size());
        assertEquals(1, sure.placeData.getList().size());
        // The request log holds the method and path of the settle call.
        assertTrue(AppDriver.server.state.requests.contains("POST /api/goods/cart/settleAccount"));
    }

    @Test
    public void settleOffersTheCouponsNotTakenYetThenSettlesAnyway() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        AppDriver.addToCart(STORE, 101, 8);                    // 100.00 reaches the 满100减10 coupon
        openCartTab(driver);
        // The settle count before the tap; equal afterwards means the coupon dialog came before
        // any settle request.
        int settles = AppDriver.requests("cart/settleAccount");

        driver.click("tv_btn_submit");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("simple_dlg_ok") != null, 5000));
        assertEquals("您有1张可用优惠券未领取", ((TextView) driver.find("simple_dlg_context")).getText().toString());
        assertEquals(settles, AppDriver.requests("cart/settleAccount"));
        assertEquals("直接结算", ((TextView) driver.find("simple_dlg_clear")).getText().toString());
        // simple_dlg_clear, labelled 直接结算, skips the coupons and settles.
        driver.click("simple_dlg_clear");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof OrderSureActivity, 10000));
    }

    @Test
    public void aFullGiftReachedOffersItsGiftAndTheChoiceGoesToCheckout() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        AppDriver.addToCart(STORE, 101, 4);                    // 4 boxes reach 满2盒赠板蓝根颗粒1袋
        openCartTab(driver);
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("tv_select_gift") != null, 5000));
        assertTrue(driver.screen(), driver.screen().contains("满2盒赠板蓝根颗粒1袋"));
        assertEquals("选择赠品", ((TextView) driver.find("tv_select_gift")).getText().toString());

        driver.click("tv_select_gift");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("pop_zhmz_ok") != null, 5000));
        ViewGroup gifts = (ViewGroup) driver.find("pop_zhmz_re");
        // Waits until the gift pool lists its single gift before tapping it.
        assertTrue(driver.screen(), driver.settleUntil(() -> gifts.getChildCount() == 1, 3000));
        gifts.getChildAt(0).performClick();
        driver.click("pop_zhmz_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("tv_select_gift") != null
                && "修改赠品".contentEquals(((TextView) driver.find("tv_select_gift")).getText()), 5000));

        driver.click("tv_btn_submit");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof OrderSureActivity
                && ((OrderSureActivity) driver.current()).placeData != null, 10000));
        CartZhmzBean sent = ((OrderSureActivity) driver.current()).placeData.getFull_combination_gift().get(0);
        // Goods 102 (板蓝根颗粒) came back as the first gift of the first full gift in the settle data.
        assertEquals(102, sent.gift.get(0).id);
        assertEquals(1, sent.gift.get(0).select);               // the server got the choice with the settle
    }

    @Test
    public void settleBelowTheMinimumOrderShowsTheServersMessage() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        AppDriver.addToCart(STORE, 105, 1);                    // 19.00, the minimum order is 50
        NewCartFragment cart = openCartTab(driver);

        driver.click("tv_btn_submit");
        assertTrue(driver.screen(), driver.settleUntil(
                () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("起配"), 5000));
        // The server refuses the settle, so the app toasts its 起配 message and stays on the main
        // screen.
        assertTrue(driver.current() instanceof MainActivity);
    }

    @Test
    public void cartActivityListsTheCartWithBack() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        // Three 健胃消食片 give the 29.70 total checked below, so each costs 9.90.
        AppDriver.addToCart(STORE, 104, 3);
        CartActivity.launch(driver.current());
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof CartActivity
                && driver.find("tv_name") != null, 10000));
        String screen = driver.screen();
        assertTrue(screen, screen.contains("健胃消食片"));
        NewCartFragment cart = (NewCartFragment) ((CartActivity) driver.current()).getSupportFragmentManager()
                .findFragmentById(id("fragment_content"));
        // Opened as its own activity, the cart shows a back button in its top bar.
        assertEquals(View.VISIBLE, cart.topView.getBackView().getVisibility());
        assertTrue(screen, total(cart).contains("29.70"));
    }

    @Test
    public void aCombinationsGiftPoolOpensAndTakesAGiftOnceItsThresholdIsReached() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        AppDriver.addToCart(STORE, 102, 2);                    // 2 of the 3 板蓝根颗粒 that the seed combination asks
        openCartTab(driver);
        // 2 of the required 3 give 再买1件; the pool starts closed with the 展开 label.
        assertTrue(driver.screen(), driver.screen().contains("zh_info 再买1件可选赠品"));
        assertEquals("展开", ((TextView) driver.find("cart_zp_but_text")).getText().toString());
        assertTrue(driver.screen(), driver.find("cart_zpitem_check") == null);   // closed: no gift chosen yet

        driver.click("cart_zp_but_lyout");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("cart_zpitem_check") != null, 3000));
        // Opening the pool sends exactly one combinations/open request.
        assertTrue(driver.settleUntil(() -> AppDriver.requests("combinations/open") == 1, 3000));
        driver.click("cart_zpitem_check");                     // 健胃消食片, below the threshold
        assertTrue(driver.screen(), driver.settleUntil(() -> "未满3件，不能选择赠品".equals(ShadowToast.getTextOfLatestToast()), 3000));

        // The third 板蓝根颗粒 reaches the threshold of 3; the pool stays open through the reload, as
        // the 收起 label shows.
        andReload(driver, () -> driver.click("iv_btn_add"));   // the third 板蓝根颗粒
        assertEquals(3, line(102).number.intValue());
        assertEquals("收起", ((TextView) driver.find("cart_zp_but_text")).getText().toString());   // kept open
        andReload(driver, () -> driver.click("cart_zpitem_check"));
        // The combination is the first cart item; after the tap its first pool gift has select 1
        // and the second 0.
        CartItem combination = CartManager.cartRoot.list.get(0);
        assertEquals(1, combination.getGiftPool().poolInfo.get(0).select);
        assertEquals(0, combination.getGiftPool().poolInfo.get(1).select);
    }

    @Test
    public void plusOnTwoGoodsOfACombinationChangesBothOnTheServer() throws Exception {
        AppDriver driver = last = AppDriver.loginAsStore();
        com.alibaba.fastjson.JSONArray goods = AppDriver.server.state.cartPromo.getJSONArray("combinations")
                .getJSONObject(0).getJSONArray("goods");
        // The server's seed combination JSON is changed in place, so the finally below undoes it.
        goods.add(104);                                        // setup: 健胃消食片 in the seed combination too
        try {
            AppDriver.addToCart(STORE, 102, 1);
            AppDriver.addToCart(STORE, 104, 1);
            NewCartFragment cart = openCartTab(driver);
            clickInCombinationRow(cart, "板蓝根颗粒", "iv_btn_add");
            clickInCombinationRow(cart, "健胃消食片", "iv_btn_add");   // within the 800 ms of the first
            // Both taps fall inside the 800 ms window, yet each line still goes from 1 to 2 on the
            // server.
            assertTrue(driver.screen(), driver.settleUntil(() -> line(102).number.intValue() == 2
                    && line(104).number.intValue() == 2, 5000));
        } finally {
            // remove(Object) with the boxed 104 removes that value; remove(int) would take the
            // element at index 104 instead.
            goods.remove(Integer.valueOf(104));
        }
    }

    /** Clicks the view with that id name in the row of the goods inside a combination's own list. */
    static void clickInCombinationRow(NewCartFragment cart, String name, String idName) {
        // Searches the whole list subtree, because rows inside a combination sit below the list's
        // direct children.
        View label = find(cart.listView.getRecycler(), name);
        assertTrue("no row " + name, label != null);
        View row = (View) label.getParent();
        while (row.findViewById(id(idName)) == null) row = (View) row.getParent();
        row.findViewById(id(idName)).performClick();
    }

    static View find(View view, String name) {
        // Depth-first search that returns the first shown tv_name whose text equals the name.
        if (view.getId() == id("tv_name") && view.isShown() && name.contentEquals(((TextView) view).getText())) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), name);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aSalesmanAddsAGiftAtHisPriceToHisClientsCart() throws Exception {
        // The salesman account logs in and lands on YwyActivity instead of the main screen.
        AppDriver driver = last = AppDriver.login("13800000002", YwyActivity.class);
        driver.click("view_butywy_shop");
        assertTrue(driver.screen(), driver.settleUntil(() -> tapRow(driver, "仁和诊所"), 5000));   // acts for client 3
        // Retries until the confirm dialog shows and takes the tap.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.click("simple_dlg_ok"), 5000));
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof YwyActivity, 3000));
        driver.click("view_butywy_shop");                      // shops as the client
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof MainActivity, 5000));
        driver.click("view_bottombar_cart");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("view_ctop_set") != null, 5000));
        // When shopping for a client, the cart's top button reads 添加赠品 instead of 编辑.
        assertEquals("添加赠品", ((TextView) driver.find("view_ctop_set")).getText().toString());

        driver.click("view_ctop_set");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("zhp_check") != null, 5000));
        driver.type("yws_edt", "体温");
        driver.click("yws_ok");
        // Searching 体温 filters the gift list, so the 板蓝根颗粒 row drops out.
        assertTrue(driver.screen(), driver.settleUntil(() -> !driver.screen().contains("re_zhp_name 板蓝根颗粒"), 5000));
        driver.click("zhenpin_ok");
        // Confirming with no gift ticked only toasts.
        assertEquals("请选择赠品", ShadowToast.getTextOfLatestToast());
        driver.click("zhp_check");
        driver.settle(1000);                                   // the row shows its inputs; the button takes clicks again
        driver.type("zhp_num_edt", "2");
        driver.type("zhp_prcie_edt", "0.5");
        driver.click("zhenpin_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> !AppDriver.server.state.cart(3).isEmpty(), 5000));
        StubState.CartLine gift = AppDriver.server.state.cart(3).get(0);
        // compareTo checks the price by value, so 0.5 matches whatever scale the server keeps.
        assertTrue(gift.goodsId == 105 && gift.number.intValue() == 2 && gift.price.compareTo(new BigDecimal("0.5")) == 0);
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("业务员赠品")
                && driver.screen().contains("电子体温计"), 5000));
        // Cart 3 belongs to the client; emptyCart clears only store 1, so this test clears it
        // itself.
        AppDriver.server.state.cart(3).clear();
    }

    /** Taps the list row (a RecyclerView's child) that shows the text; false when none shows. */
    static boolean tapRow(AppDriver driver, String text) {
        // Looks through every window; the first one with a shown match decides the result.
        for (View root : driver.windows()) {
            View v = withText(root, text);
            if (v == null) continue;
            while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
            return v.performClick();
        }
        return false;
    }

    static View withText(View v, String text) {
        // A hidden view and all its children are skipped.
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Hears each activity's creation. */
    static final class OnCreated implements android.app.Application.ActivityLifecycleCallbacks {
        final java.util.function.Consumer<Activity> then;

        OnCreated(java.util.function.Consumer<Activity> then) {
            this.then = then;
        }

        /**
         * Only creation is passed on; every other lifecycle event is ignored.
         */
        @Override public void onActivityCreated(Activity a, android.os.Bundle b) { then.accept(a); }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityResumed(Activity a) { }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) { }
        @Override public void onActivityDestroyed(Activity a) { }
    }
}
