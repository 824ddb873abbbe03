package com.fendenix.yaohs.homelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;
import com.fendenix.yaohs.main.page_home.goods_list.screen.bottom.BottomSreenFragment;
import com.fendenix.yaohs.main.page_home.goods_list.view.GoodsListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods list's sort bar and filter drawer (GoodsTopView, BottomSreenFragment) against the
 * server's search: the price tab sorts up, then down; a manufacturer, then a specification,
 * picked in the drawer filters the list once the drawer closes; so do the drawer's boxes (有优惠 /
 * 无优惠, 可用券 / 不可用券), each pair one at most, and 重置 clears them. (Keyword search, paging and add to cart: base/GoodsListPagingTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class GoodsListSortFilterTest {

    /**
     * Runs once before any test of the class. The orders and counts asserted below are those of
     * the goods the server holds.
     */
    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    /**
     * Reads the adapter's data, not the laid-out rows, so goods scrolled off screen still count.
     * Every item must be a Goods or the cast fails.
     */
    static List<String> names(GoodsListView list) {
        List<String> out = new ArrayList<>();
        for (Object o : list.getAdapter().getData()) out.add(((Goods) o).getName());
        return out;
    }

    /** The child of the list that shows the text. */
    static View itemOf(ViewGroup list, String text) {
        // Returns the direct child, not the inner TextView, so the click lands on the row's own
        // listener. The first match wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        // Fails with the text rather than returning null, so a missing row names itself.
        throw new AssertionError("no item shows " + text);
    }

    /**
     * Depth-first over the whole subtree. contentEquals compares characters, so styled or spanned
     * text still matches.
     */
    static boolean holds(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The goods list of all goods, started as the app starts it, once it shows the six seeded goods. */
    static GoodsListActivity allGoods(AppDriver driver) {
        GoodsListActivity.start(driver.current(), "全部商品", new GoodsWords());
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof GoodsListActivity, 5000));
        GoodsListActivity screen = (GoodsListActivity) driver.current();
        // Waits for all six goods, so the sorts below start from the full list and not a page
        // still loading.
        assertTrue(driver.screen(), driver.settleUntil(() -> screen.listView.getAdapter().getData().size() == 6, 8000));
        return screen;
    }

    @Test
    public void priceTabSortsAndDrawerManufacturerFilters() {
        AppDriver driver = AppDriver.loginAsStore();
        GoodsListActivity screen = allGoods(driver);
        GoodsListView list = screen.listView;

        // The price tab: cheapest first, then, tapped again, dearest first.
        driver.click("view_gtop_two");
        // The first tap sorts by price ascending.
        assertTrue(names(list).toString(), driver.settleUntil(() -> names(list).equals(List.of(
                "蒙脱石散", "板蓝根颗粒", "健胃消食片", "感冒灵颗粒", "电子体温计", "电子血压计")), 5000));
        driver.click("view_gtop_two");
        assertTrue(names(list).toString(), driver.settleUntil(() -> names(list).equals(List.of(
                "电子血压计", "电子体温计", "感冒灵颗粒", "健胃消食片", "板蓝根颗粒", "蒙脱石散")), 5000));
        // After the second tap the sort is kept in the screen's words. The reload after the drawer
        // closes still sorts dearest first.
        assertEquals(1, screen.words.sortType);
        assertEquals(1, screen.words.sortOrder);

        // The filter tab opens the drawer; its quick list holds the server's manufacturers.
        driver.click("view_gtop_five");
        assertTrue(driver.settleUntil(() -> screen.drawerLayout.isDrawerOpen(Gravity.RIGHT), 3000));
        BottomSreenFragment panel = screen.fragmentNavigator.bottomFragment;
        // Waits for both the adapter's three items and three laid-out children, because itemOf
        // walks views, not data.
        assertTrue(driver.settleUntil(() -> panel.companyAdapter.items.size() == 3 && panel.quickCompanyList.getChildCount() == 3, 5000));
        itemOf(panel.quickCompanyList, "江苏鱼跃医疗设备股份有限公司").performClick();
        assertEquals("江苏鱼跃医疗设备股份有限公司", panel.companyText.getText().toString());
        panel.rootView.findViewById(com.fendenix.yaohs.R.id.tv_btn_ok).performClick();
        assertTrue(driver.settleUntil(() -> !screen.drawerLayout.isDrawerOpen(Gravity.RIGHT), 3000));

        // The drawer's close reloads the list with that manufacturer: only its goods, still dearest first.
        assertTrue(names(list).toString(), driver.settleUntil(() -> names(list).equals(List.of("电子血压计", "电子体温计")), 5000));
        assertTrue(driver.screen(), driver.screen().contains("电子血压计"));

        // A specification picked in the drawer narrows the list to the goods of that specification.
        driver.click("view_gtop_five");
        assertTrue(driver.settleUntil(() -> screen.drawerLayout.isDrawerOpen(Gravity.RIGHT), 3000));
        ViewGroup specs = panel.specFragment.rcvContent;
        // Waits for the six specification rows to be laid out before searching them.
        assertTrue(driver.settleUntil(() -> specs.getChildCount() == 6, 5000));
        itemOf(specs, "MT101").performClick();
        panel.rootView.findViewById(com.fendenix.yaohs.R.id.tv_btn_ok).performClick();
        assertTrue(driver.settleUntil(() -> !screen.drawerLayout.isDrawerOpen(Gravity.RIGHT), 3000));
        // The manufacturer picked earlier stays in force. Only the goods matching both filters
        // remain.
        assertTrue(names(list).toString(), driver.settleUntil(() -> names(list).equals(List.of("电子体温计")), 5000));
    }

    /** Opens the drawer, clicks those of its views (boxes, 重置), then 确定. */
    static void filter(AppDriver driver, GoodsListActivity screen, String... ids) {
        driver.click("view_gtop_five");
        assertTrue(driver.settleUntil(() -> screen.drawerLayout.isDrawerOpen(Gravity.RIGHT), 3000));
        // Fails naming the id when no view with it can be clicked.
        for (String id : ids) assertTrue(id, driver.click(id));
        assertTrue(driver.click("tv_btn_ok"));
        assertTrue(driver.settleUntil(() -> !screen.drawerLayout.isDrawerOpen(Gravity.RIGHT), 3000));
    }

    @Test
    public void drawerBoxesKeepTheGoodsTheirWordsPromise() {
        AppDriver driver = AppDriver.loginAsStore();
        GoodsListActivity screen = allGoods(driver);
        GoodsListView list = screen.listView;

        // 有优惠: the goods with an offer (flash sale, discount, special or ladder price, group buy,
        // full gift); 无优惠 unticks it and keeps the one without.
        filter(driver, screen, "check_0");
        BottomSreenFragment panel = screen.fragmentNavigator.bottomFragment;
        // Pins the box labels to their fields, so the ids check_0, check_1 and the coupon ones map
        // to the words in the comments.
        assertEquals("有优惠 无优惠 可用券 不可用券", panel.preferentialCheck.getText() + " " + panel.featuredCheck.getText()
                + " " + panel.couponCheck.getText() + " " + panel.couponAllCheck.getText());
        assertTrue(names(list).toString(), driver.settleUntil(() -> names(list).equals(List.of(
                "感冒灵颗粒", "板蓝根颗粒", "健胃消食片", "电子体温计", "电子血压计")), 5000));
        filter(driver, screen, "check_1");
        // Waiting on the first box being unticked checks that a pair never holds both ticks.
        assertTrue(names(list).toString(), driver.settleUntil(() -> !panel.preferentialCheck.isChecked()
                && names(list).equals(List.of("蒙脱石散")), 5000));

        // 不可用券 (无优惠 ticked off): the goods coupons may not pay for; 可用券 the others.
        filter(driver, screen, "check_1", "coupon_check_1");
        assertTrue(names(list).toString(), driver.settleUntil(() -> names(list).equals(List.of("电子血压计")), 5000));
        // Ticking 可用券 unticks 不可用券, as the wait on couponAllCheck checks.
        filter(driver, screen, "coupon_check_0");
        assertTrue(names(list).toString(), driver.settleUntil(() -> !panel.couponAllCheck.isChecked()
                && names(list).equals(List.of("感冒灵颗粒", "板蓝根颗粒", "蒙脱石散", "健胃消食片", "电子体温计")), 5000));

        // 重置 clears the ticked box with its filter.
        filter(driver, screen, "tv_btn_reset");
        // All six goods again means every filter the boxes set was dropped.
        assertTrue(names(list).toString(), driver.settleUntil(() -> !panel.couponCheck.isChecked() && names(list).size() == 6, 5000));
    }
}
