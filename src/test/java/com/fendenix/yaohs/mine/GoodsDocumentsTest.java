/*
 * Opens the goods documents screen directly and checks its list, its keyboard search, and the
 * popup that lists each goods' downloadable files. Rows are read from driver.screen(), where each
 * line shows a view's id name followed by its text. clickRow taps a list row by the text inside
 * it.
 */
package com.fendenix.yaohs.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.page_min.information.InformationActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 商品资料 (InformationActivity): goods with their licence numbers, a search, and each goods' files to download. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")   // the whole list laid out at once
public class GoodsDocumentsTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @After
    public void closeScreens() {
        AppDriver.closeAllDrivers();
    }

    @Test
    public void searchGoodsAndListTheirFiles() {
        AppDriver driver = AppDriver.loginAsStore();
        // no button of the current mine tab leads here: opened as the old mine menu does (UiHelpers.startActivity)
        driver.launch(InformationActivity.class, new Intent(driver.current(), InformationActivity.class));
        // The list has loaded once the thermometer row appears. Each row also shows its licence
        // number in re_comm_tv1.
        QualTest.waitFor(driver, () -> driver.screen().contains("re_comm_name 电子体温计"), 5000);
        assertTrue(driver.screen(), driver.screen().contains("re_comm_tv1 国药准字Z20000101"));

        // search by name with the keyboard's search key
        driver.type("info_search_edt", "颗粒");
        ((EditText) driver.find("info_search_edt")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search runs from the editor action alone, with no button tap. Waiting for the
        // thermometer row to disappear proves the list was replaced.
        QualTest.waitFor(driver, () -> !driver.screen().contains("re_comm_name 电子体温计"), 5000);
        assertTrue(driver.screen(), driver.screen().contains("re_comm_name 感冒灵颗粒")
                && driver.screen().contains("re_comm_name 板蓝根颗粒"));

        // a goods with files: the pop lists them
        clickRow(driver, "感冒灵颗粒");
        QualTest.waitFor(driver, () -> driver.screen().contains("re_info_pop_name 药品检验报告"), 5000);
        assertTrue(driver.screen(), driver.screen().contains("re_info_pop_name 批签发证明"));
    }

    @Test
    public void goodsWithoutFilesSaysSo() {
        AppDriver driver = AppDriver.loginAsStore();
        driver.launch(InformationActivity.class, new Intent(driver.current(), InformationActivity.class));
        QualTest.waitFor(driver, () -> driver.screen().contains("re_comm_name 蒙脱石散"), 5000);
        clickRow(driver, "蒙脱石散");
        QualTest.waitFor(driver, () -> driver.screen().contains("暂无资料可下载"), 5000);
        // A goods with no files gets the empty message and no file-name rows at all.
        assertFalse(driver.screen().contains("re_info_pop_name"));
    }

    /** Taps the list row whose name is given. */
    private static void clickRow(AppDriver driver, String name) {
        android.view.View root = driver.find("info_list_view");
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        // findViewsWithText collects views whose text contains the name, ignoring case, and the
        // first one found is used. The assertion message names the text when nothing matched.
        root.findViewsWithText(found, name, android.view.View.FIND_VIEWS_WITH_TEXT);
        assertFalse(name, found.isEmpty());
        android.view.View row = found.get(0);
        while (!(row.getParent() instanceof RecyclerView)) row = (android.view.View) row.getParent();
        // The loop above climbs from the matched text view to the direct child of the
        // RecyclerView, which is the whole row, and that row is clicked.
        row.performClick();
    }
}
