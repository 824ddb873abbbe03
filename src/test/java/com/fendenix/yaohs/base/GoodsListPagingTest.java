package com.fendenix.yaohs.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;
import com.fendenix.yaohs.main.page_home.goods_list.view.GoodsListView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

import stubserver.StubState;

/**
 * The shared list and request layer through a real screen: the goods list (GoodsListActivity's
 * GoodsListView, a BaseLitsViewGroup) pages through the server's search 40 at a time, and a row's
 * number popup (GoodsInputPop, a BaseXPopup) and add button go through OKHttp/StringCallBack to the
 * cart (success and a server refusal); the row's picture loads through ImageLoader. A phone-sized
 * screen, so the list has room below the goods list's fixed bars.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class GoodsListPagingTest {

    /** Goods this test puts on the server: 85 matches of the keyword, so pages of 40, 40 and 5. */
    static final String KEYWORD = "维C泡腾片";
    /**
     * The test goods use ids 5001 to 5085; removeGoods removes exactly this range.
     */
    static final int FIRST_ID = 5001;
    static final int COUNT = 85;

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @Before
    public void addGoods() {
        // Added before and removed after each test, so every test sees exactly 85 matches.
        addGoods(AppDriver.server.state);
    }

    @After
    public void removeGoods() {
        // Removal also clears these goods from every cart, so a line added by one test is gone
        // before the next.
        removeGoods(AppDriver.server.state);
        AppDriver.closeAllDrivers();
    }

    static void addGoods(StubState state) {
        synchronized (state) {
            for (int i = 0; i < COUNT; i++) {
                StubState.Goods g = new StubState.Goods();
                g.id = FIRST_ID + i;
                g.name = KEYWORD + " " + (i + 1);
                g.spec = "1g*10片";
                g.unit = "盒";
                g.maker = "测试制药有限公司";
                g.price = new BigDecimal("6.50");
                g.marketPrice = new BigDecimal("8.00");
                // The first one has three boxes left.
                g.stock = i == 0 ? 3 : 100;
                g.categoryId = 11;
                g.brandId = 1;
                // Borrows the picture of goods 101 so the rows have an image to load; empty when
                // goods 101 is absent.
                g.img = state.goods(101) == null ? "" : state.goods(101).img;
                state.goods.put(g.id, g);
            }
        }
    }

    static void removeGoods(StubState state) {
        synchronized (state) {
            for (int i = 0; i < COUNT; i++) {
                state.goods.remove(FIRST_ID + i);
            }
            for (List<StubState.CartLine> cart : state.carts.values()) {
                cart.removeIf(l -> l.goodsId >= FIRST_ID && l.goodsId < FIRST_ID + COUNT);
            }
        }
    }

    /** Opens the goods list for the keyword the way the app's routes do, and waits for page 1. */
    static GoodsListView openList(AppDriver driver) {
        GoodsWords words = new GoodsWords();
        words.keyWords = KEYWORD;
        GoodsListActivity.start(driver.current(), KEYWORD, words);
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof GoodsListActivity, 5000));
        GoodsListView list = ((GoodsListActivity) driver.current()).listView;
        // Waits for page 1's rows, not only for the screen.
        assertTrue(driver.screen(), driver.settleUntil(() -> list.getAdapter().getData().size() > 0, 10000));
        return list;
    }

    static int searches() {
        synchronized (AppDriver.server.state) {
            // Lower-cased so any case of the path counts.
            return (int) AppDriver.server.state.requests.stream()
                    .filter(r -> r.toLowerCase().contains("goods/search/oncondition")).count();
        }
    }

    /** The number of the first test goods in the store's cart on the server. */
    static BigDecimal cartNumber(StubState state) {
        synchronized (state) {
            // The store's cart is user 1's. A missing line fails with the cart's contents as the
            // message.
            StubState.CartLine line = state.cart(1).stream().filter(l -> l.goodsId == FIRST_ID).findFirst().orElse(null);
            assertTrue(state.cart(1).toString(), line != null);
            return line.number;
        }
    }

    @SuppressWarnings("unchecked")
    static Goods row(GoodsListView list, int i) {
        return (Goods) list.getAdapter().getData().get(i);
    }

    /** Scrolls to the bottom row so the load-more footer binds, as a finger's fling would. */
    static void scrollToEnd(AppDriver driver, GoodsListView list) {
        RecyclerView re = list.getRecy();
        // Scrolling alone does not bind the last row at once. A forced measure and layout binds
        // it, so its footer asks for the next page.
        re.scrollToPosition(list.getAdapter().getItemCount() - 1);
        re.measure(View.MeasureSpec.makeMeasureSpec(re.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(re.getHeight(), View.MeasureSpec.EXACTLY));
        re.layout(re.getLeft(), re.getTop(), re.getRight(), re.getBottom());
        driver.settle(100);
    }

    @Test
    public void listPagesThroughTheServersSearch() {
        AppDriver driver = AppDriver.loginAsStore();
        int before = searches();
        GoodsListView list = openList(driver);

        // Page 1: the server's first 40 matches, in its order, on screen.
        assertEquals(40, list.getAdapter().getData().size());
        assertEquals(KEYWORD + " 1", row(list, 0).getName());
        assertEquals(KEYWORD + " 40", row(list, 39).getName());
        assertTrue(driver.screen(), driver.screen().contains(KEYWORD + " 1"));
        // One search for each page loaded.
        assertEquals(before + 1, searches());

        // Scrolling to the end asks for page 2, which is appended.
        scrollToEnd(driver, list);
        assertTrue(driver.screen(), driver.settleUntil(() -> list.getAdapter().getData().size() > 40, 10000));
        assertEquals(80, list.getAdapter().getData().size());
        assertEquals(KEYWORD + " 1", row(list, 0).getName());
        assertEquals(KEYWORD + " 41", row(list, 40).getName());
        assertEquals(before + 2, searches());

        // Page 3 is the last: 5 more rows, and no further page is asked for.
        scrollToEnd(driver, list);
        assertTrue(driver.screen(), driver.settleUntil(() -> list.getAdapter().getData().size() > 80, 10000));
        assertEquals(COUNT, list.getAdapter().getData().size());
        assertEquals(KEYWORD + " 85", row(list, 84).getName());
        assertEquals(before + 3, searches());
        // After the short last page, scrolling to the end asks for nothing more: a page under 40
        // ends paging.
        scrollToEnd(driver, list);
        driver.settle(500);
        assertEquals(before + 3, searches());
        assertEquals(COUNT, list.getAdapter().getData().size());
    }

    @Test
    public void numberPopupAddsToTheCartAndAServerRefusalShowsItsMessage() {
        AppDriver driver = AppDriver.loginAsStore();
        HostImages.install(driver.current());
        GoodsListView list = openList(driver);
        StubState state = AppDriver.server.state;

        // Success (code 200): the row's number opens the number popup; 3 typed there and its
        // cart button put three boxes in the server's cart.
        ShadowToast.reset();
        // Reset, so the latest toast is this step's.
        assertTrue(driver.screen(), driver.click("adp_num"));
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("adpp_cart") != null, 5000));
        assertTrue(driver.type("adpp_num", "3"));
        driver.click("adpp_cart");
        assertTrue(driver.screen(), driver.settleUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(null, driver.find("adpp_cart"));
        // compareTo, because the server's number may carry a different scale than 3.
        assertEquals(0, new BigDecimal(3).compareTo(cartNumber(state)));
        assertEquals("3", ((android.widget.TextView) driver.find("adp_num")).getText().toString());

        // Three more are more than the stock: the server answers a failure code and the app
        // shows the server's own message; the cart stays as it was.
        ShadowToast.reset();
        // Three more would make six with a stock of three, so the server refuses. Its own message
        // is shown, and the cart keeps its 3.
        assertTrue(driver.click("regmn_add_view"));
        assertTrue(driver.screen(), driver.settleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
        assertEquals("库存不足，最多可购买3盒", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new BigDecimal(3).compareTo(cartNumber(state)));

        // The row's picture is fetched from the server stand-in and shown: Glide's request on
        // the row's image completes (it fails where the picture can't be had).
        android.widget.ImageView img = (android.widget.ImageView) driver.find("regmn_img");
        // The row carries the picture borrowed from goods 101.
        assertEquals(state.goods(101).img, row(list, 0).getImg());
        assertTrue(driver.screen(), driver.settleUntil(() -> {
            // Glide keeps the view's request under this tag. isComplete is true only after the
            // image loaded.
            Object request = img.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            return request instanceof com.bumptech.glide.request.Request
                    && ((com.bumptech.glide.request.Request) request).isComplete();
        }, 5000));
    }
}
