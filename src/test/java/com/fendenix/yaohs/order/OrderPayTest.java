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
    public void emptyCartAndOrders() {
        new OrderTest().emptyCartAndOrders();
    }

    @After
    public void closeScreens() {
        new OrderTest().closeScreens();
    }

    /** The person picks a picture in PictureSelector's gallery: the selector's own result callback gets it, the gallery closes. */
    static void pickPicture(AppDriver driver, Activity picker) throws Exception {
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() != picker, 5000));
        File file = File.createTempFile("voucher", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia media = LocalMedia.generateLocalMedia(file.getAbsolutePath(), "image/png");
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        Activity gallery = driver.current();
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        gallery.finish();
        assertTrue(driver.settleUntil(() -> driver.current() == picker, 5000));
    }

    @Test
    public void transferOrderTakesVouchersWithARemark() throws Exception {
        AppDriver driver = OrderTest.last = AppDriver.loginAsStore();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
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
        JSONObject voucher = OrderTest.order(number).getJSONArray("vouchers").getJSONObject(0);
        assertEquals("工行转账 60 元", voucher.getString("remarks"));
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnRestart(cash);   // shown again (the host's part)
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.screen().contains("查看转账凭证"), 5000));

        driver.click("osur_uppz_ok");                                           // now the vouchers, read only
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof UpVoncherActivity
                && "工行转账 60 元".equals(((TextView) driver.current().findViewById(OrderTest.id("vou_edt"))).getText().toString()), 10000));
        assertTrue(driver.screen(), driver.find("vou_ok") == null);
        assertEquals(voucher.getString("img_url"), ((com.fendenix.yaohs.bean.min_bean.XImgsBean) ((UpVoncherActivity) driver.current()).imageList.get(0)).imgPath);
    }
}
