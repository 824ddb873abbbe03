package com.fendenix.yaohs.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.page_min.invoice_manage.InvoiceEditActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The store's invoicing details (InvoiceEditActivity): the type's required fields, saving, loading them again. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @Test
    public void invoiceDetailsAreCheckedSavedAndLoaded() {
        AppDriver driver = AppDriver.loginAsStore();
        // the current mine tab has no entry: opened as the old mine menu's "发票信息" does
        driver.launch(InvoiceEditActivity.class, new Intent(driver.current(), InvoiceEditActivity.class));
        // Typing starts only after the single load, so its answer is already in the form.
        QualTest.waitFor(driver, () -> AppDriver.requests("user/invoicing") == 1 && driver.find("invo_edit_ok") != null, 5000);
        driver.settle(300);

        // With an empty form, the title is asked for first.
        driver.click("invo_edit_ok");
        QualTest.waitFor(driver, () -> driver.screen().contains("请输入发票抬头"), 2000);
        driver.type("invo_edit_tt", "张氏大药房");
        driver.type("invo_edit_sbh", "91330100MA2XXXXX1");
        driver.settle(600);
        // the special VAT invoice (the first type, picked at start) also needs the bank details
        driver.click("invo_edit_ok");
        QualTest.waitFor(driver, () -> driver.screen().contains("请输入开户行"), 2000);
        // The count is still the single load, so a refused form sends nothing.
        assertEquals(1, AppDriver.requests("user/invoicing"));

        driver.click("invo_state_two");   // the plain invoice: title and tax number are enough
        driver.type("invo_edit_bz", "每月开票");
        driver.settle(600);
        driver.click("invo_edit_ok");
        QualTest.waitFor(driver, () -> driver.screen().contains("开票信息更新成功"), 5000);
        JSONObject saved = AppDriver.server.state.invoices.get(1);
        assertEquals("张氏大药房", saved.getString("header"));
        assertEquals("91330100MA2XXXXX1", saved.getString("tax_num"));
        // Type 1 is the plain invoice picked through invo_state_two.
        assertEquals(1, saved.getIntValue("type"));
        assertEquals("每月开票", saved.getString("beizhu"));

        // opened again, the form shows what the server holds
        driver.launch(InvoiceEditActivity.class, new Intent(driver.current(), InvoiceEditActivity.class));
        // On reopening, the fields can only come from what the server saved.
        QualTest.waitFor(driver, () -> driver.current() instanceof InvoiceEditActivity
                && "张氏大药房".equals(((EditText) driver.find("invo_edit_tt")).getText().toString()), 5000);
        assertEquals("91330100MA2XXXXX1", ((EditText) driver.find("invo_edit_sbh")).getText().toString());
        // The type selector shows the saved type 1.
        assertEquals(1, ((InvoiceEditActivity) driver.current()).stateView.getState());
    }
}
