/*
 * Tests paying an order other than online: uploading bank-transfer vouchers with a remark, sending
 * a transfer picture, showing bank details, and paying with the store's balance, including a
 * balance too small. Before each test, OrderTest's setup empties the cart and orders, the store
 * balance is set to 500 and PictureSelector's last-tap time is cleared. After each test the
 * drivers are closed. Tests store their driver in OrderTest.last and use OrderTest's helpers to
 * place orders, open them and look up view ids. pickPicture completes a gallery pick by handing a
 * temporary file to the selector's result listener.
 */
package com.fendenix.yaohs.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.module.order.adapter.UpVoncherActivity;
import com.fendenix.yaohs.module.pay_new.CashPublicPayActivity;
import com.fendenix.yaohs.module.order.OrderMangerActivity;
import com.fendenix.yaohs.module.order.fragment.VoucherImgActivity;
import com.fendenix.yaohs.module.pay_new.cash_finish.CashPayOtherActivity;
import com.fendenix.yaohs.module.place.OrderSureActivity;
import com.fendenix.yaohs.ui.activits.TransferActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** Paying an order other than online: bank transfer with its vouchers, and balance pay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class OrderPayTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @Before
    public void emptyCartAndOrders() throws Exception {
        new OrderTest().emptyCartAndOrders();
        synchronized (AppDriver.server.state) {
            // Every test starts from a balance of 500, so a 60.00 payment leaves 440 and a 504.00
            // total is refused.
            AppDriver.server.state.users.get(OrderTest.STORE).balance = new java.math.BigDecimal("500");
        }
        // Robolectric starts each test's clock afresh; PictureSelector's double-tap guard keeps the
        // last tap's time in a static, which would make the next test's first tap look like a double tap.
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The field is static, so the target is null. 0 stands for no earlier tap.
        last.setLong(null, 0L);
    }

    @After
    public void closeScreens() {
        AppDriver.closeAllDrivers();
        new OrderTest().closeScreens();
    }

    /** The person picks a picture in PictureSelector's gallery: the selector's own result callback gets it, the gallery closes. */
    static void pickPicture(AppDriver driver, Activity picker) throws Exception {
        // Waits until the gallery has replaced the picker screen as the current one.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() != picker, 5000));
        File file = File.createTempFile("voucher", ".png");
        // A few bytes that begin like a PNG header are enough to build the local media entry typed
        // image/png.
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia media = LocalMedia.generateLocalMedia(file.getAbsolutePath(), "image/png");
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        Activity gallery = driver.current();
        // Delivers the pick through the listener held by the selector config, then finishes the
        // gallery so the picker becomes current again.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        gallery.finish();
        assertTrue(driver.settleUntil(() -> driver.current() == picker, 5000));
    }

    @Test
    public void transferOrderTakesVouchersWithARemark() throws Exception {
        AppDriver driver = OrderTest.last = AppDriver.loginAsStore();
        // Grants the storage and media read permissions in advance, so no permission request comes
        // between the tap and the gallery.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        // Goods 101 with quantity 4, which totals 60.00 with freight. The third argument picks the
        // transfer payment.
        String number = OrderTest.placeOrder(101, 4, 0);                       // 对公转账
        OrderTest.toOrders(driver);
        OrderTest.openDetail(driver, number);
        OrderTest.clickAction(driver, "转账凭证");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof CashPublicPayActivity
                && driver.screen().contains("上传转账凭证"), 10000));
        CashPublicPayActivity cash = (CashPublicPayActivity) driver.current();
        assertTrue(driver.screen(), driver.screen().contains("60.00"));

        driver.click("osur_uppz_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof UpVoncherActivity, 5000));
        UpVoncherActivity up = (UpVoncherActivity) driver.current();
        driver.click("re_prop_add");
        pickPicture(driver, up);
        assertEquals(2, up.imageList.size());                                   // the picture, then the add slot
        driver.type("vou_edt", "工行转账 60 元");
        driver.click("vou_ok");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() == cash, 10000));
        // The first voucher stored on the order must carry the typed remark.
        JSONObject voucher = OrderTest.order(number).getJSONArray("vouchers").getJSONObject(0);
        assertEquals("工行转账 60 元", voucher.getString("remarks"));
        // After the restart, the button's label must change to the voucher view text.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnRestart(cash);   // shown again (the host's part)
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("查看转账凭证"), 5000));

        driver.click("osur_uppz_ok");                                           // now the vouchers, read only
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof UpVoncherActivity
                && "工行转账 60 元".equals(((TextView) driver.current().findViewById(OrderTest.id("vou_edt"))).getText().toString()), 10000));
        // In read-only mode the submit button is absent.
        assertTrue(driver.screen(), driver.find("vou_ok") == null);
        // The first shown image's path must equal the url the server stored for the voucher.
        assertEquals(voucher.getString("img_url"), ((com.fendenix.yaohs.bean.min_bean.XImgsBean) ((UpVoncherActivity) driver.current()).imageList.get(0)).imgPath);
    }

    @Test
    public void transferPictureScreenRefusesNothingThenSendsThePicked() throws Exception {
        AppDriver driver = OrderTest.last = AppDriver.loginAsStore();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        String number = OrderTest.placeOrder(101, 4, 0);
        android.content.Intent intent = new android.content.Intent(driver.current(), VoucherImgActivity.class);
        intent.putExtra("orderid", OrderTest.order(number).getString("id"));
        VoucherImgActivity screen = driver.launch(VoucherImgActivity.class, intent);

        driver.click("vou_imgs_ok");                                            // nothing picked yet
        // With nothing picked, the tap only shows a toast and no upload request is sent.
        assertTrue(ShadowToast.showedToast("请选择图片"));
        assertEquals(0, AppDriver.requests("common/uploadPicture"));

        driver.click("re_prop_add");
        pickPicture(driver, screen);
        driver.settle(600);                                                     // past the button's double-tap time
        driver.click("vou_imgs_ok");
        // The screen finishing marks the upload as done.
        assertTrue(driver.screen(), driver.settleUntil(() -> screen.isFinishing(), 10000));
        assertTrue(ShadowToast.showedToast("上传成功"));
        JSONObject order = OrderTest.order(number);
        assertTrue(order.getBooleanValue("payImgFlag"));
        // The server set payImgFlag and stored an uploaded picture url on the order.
        assertTrue(order.getString("transferAccountPicture"), order.getString("transferAccountPicture").startsWith("https://img.shop.example/img/upload"));
    }

    @Test
    public void bankTransferDetailsShowTheServersPicture() {
        AppDriver driver = OrderTest.last = AppDriver.loginAsStore();
        TransferActivity bank = driver.launch(TransferActivity.class, new android.content.Intent(driver.current(), TransferActivity.class));
        // imageUrl is filled from the server's response, so it is polled until non-empty.
        assertTrue(driver.screen(), driver.settleUntil(() -> !bank.imageUrl.isEmpty(), 10000));
        assertEquals("https://img.shop.example/img/bank_transfer.png", bank.imageUrl);
        assertTrue(driver.screen(), driver.screen().contains("对公转账"));
        assertTrue(driver.screen(), driver.screen().contains("保存相册"));
    }

    /** From the cart's settle to the order confirmation, then pays with the store's balance. */
    static void checkoutWithBalance(AppDriver driver) {
        driver.click("view_bottombar_cart");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("tv_name") != null, 10000));
        driver.settle(500);
        driver.click("tv_btn_submit");
        // The coupon tip may not appear, so its wait is short and its absence does not fail.
        if (driver.settleUntil(() -> driver.find("simple_dlg_clear") != null, 1500)) {
            driver.click("simple_dlg_clear");                // 直接结算, past the tip of untaken coupons
        }
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof OrderSureActivity
                && ((OrderSureActivity) driver.current()).address != null, 10000));
        OrderSureActivity sure = (OrderSureActivity) driver.current();
        ViewGroup list = sure.findViewById(OrderTest.id("rv_pay_types"));
        // Taps ll_pay_ok in each pay-type row whose name contains 余额. Every row is checked, so
        // several matches would each be tapped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(OrderTest.id("tv_name"))).getText().toString().contains("余额")) {
                row.findViewById(OrderTest.id("ll_pay_ok")).performClick();
            }
        }
        // paymentMethod 2 is the value this screen holds once the balance row is chosen.
        assertTrue(driver.screen(), driver.settleUntil(() -> sure.paymentMethod == 2, 5000));
        driver.click("tv_sure_submit");
    }

    @Test
    public void balancePayShowsTheResultAndLeadsToTheOrders() throws Exception {
        AppDriver driver = OrderTest.last = AppDriver.loginAsStore();
        AppDriver.addToCart(OrderTest.STORE, 101, 4);                           // 60.00 with freight
        checkoutWithBalance(driver);
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof CashPayOtherActivity
                && driver.screen().contains("余额支付成功"), 10000));
        assertTrue(driver.screen(), driver.screen().contains("60.00"));
        // Index 0 is the only order, because setup emptied the orders.
        JSONObject order = AppDriver.server.state.orders.get(0);
        assertEquals(1, order.getIntValue("payment"));
        // 500 minus 60 leaves 440. compareTo ignores scale, so 440.00 passes as well.
        assertEquals(0, new java.math.BigDecimal("440").compareTo(AppDriver.server.state.users.get(OrderTest.STORE).balance));
        com.alibaba.fastjson.JSONArray logs = AppDriver.server.state.assets.getJSONArray("logs");
        JSONObject log = logs.getJSONObject(logs.size() - 1);                    // the payment's line in the balance log
        // Type and remark are joined so that one assertion checks both: type -2, and a remark
        // naming the order number.
        assertEquals("-2 订单" + order.getString("orderNumber") + "支付", log.getIntValue("type") + " " + log.getString("remark"));
        // The log entry is the 60 paid, recorded as a negative amount.
        assertEquals(0, new java.math.BigDecimal("-60").compareTo(log.getBigDecimal("money")));

        driver.click("osur_order_ok");                                          // 查看订单: the store's own order list
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof OrderMangerActivity, 5000));
    }

    @Test
    public void balanceShortOfTheTotalMakesNoOrder() throws Exception {
        AppDriver driver = OrderTest.last = AppDriver.loginAsStore();
        AppDriver.addToCart(OrderTest.STORE, 106, 3);                           // 504.00, balance 500
        checkoutWithBalance(driver);
        assertTrue(driver.screen(), driver.settleUntil(() -> ShadowToast.showedToast("余额不足"), 10000));
        // A short balance creates no order.
        assertTrue(AppDriver.server.state.orders.isEmpty());
        // The cart still holds its one line.
        assertEquals(1, AppDriver.server.state.cart(OrderTest.STORE).size());
    }
}
