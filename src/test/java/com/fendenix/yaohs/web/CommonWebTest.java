/*
 * Drives the app through AppDriver against its local server, logged in as a store, to check the
 * screens that show web pages. The first test taps the first home banner and follows it into
 * CommonWebActivity. It checks the address and token header the page loads with, answers the
 * page's confirm and alert dialogs through the WebView's chrome client, then calls the "japp"
 * bridge object. The second test asks the home tab's embedded web view for a file chooser, hands
 * it back two picked pictures and checks both reach the page's callback. The two helpers build
 * dialog results that record each answer and find the banner view on screen.
 */
package com.fendenix.yaohs.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.AppDriver;
import com.fendenix.yaohs.main.MainActivity;
import com.fendenix.yaohs.main.page_home.home.view.HomeBannerView;
import com.fendenix.yaohs.main.page_home.home.z_one_home.HomeFragment;
import com.fendenix.yaohs.ui.activits.CartActivity;
import com.youth.banner.Banner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import bridge.JsBridge;
import session.UserSession;

/** A home banner's page in CommonWebActivity: the address with the session, the page's dialogs and its "japp" bridge. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebTest {

    /**
     * The first banner's page; the loaded address must be exactly this plus the token query.
     */
    private static final String PAGE = "https://h5.shop.example/activity/flu.html";

    @BeforeClass
    public static void startServer() {
        // One server serves every test in the class; each test still logs in on its own.
        AppDriver.startServer();
    }

    @Test
    public void aBannerOpensItsPageAndThePagesDialogsAndBridgeAnswer() {
        AppDriver driver = AppDriver.loginAsStore();
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.find("home_banner_view") != null, 8000));
        HomeBannerView banners = ((HomeFragment) ((MainActivity) driver.current()).getSupportFragmentManager()
                .findFragmentByTag("0")).homeTabFragment.bannerView;
        // A click needs a real view, so this waits until the banner's current page has a laid-out
        // holder.
        assertTrue(driver.screen(), driver.settleUntil(() -> shownPage(banners.banner) != null, 8000));
        // The banner can loop, so its pager index is mapped back to a data index; 0 means the flu
        // banner is the one that gets clicked.
        assertEquals(0, banners.banner.getAdapter().getRealPosition(banners.banner.getCurrentItem()));
        shownPage(banners.banner).performClick();      // the first banner links the flu page (targetType 1)
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof CommonWebActivity, 5000));

        CommonWebActivity web = (CommonWebActivity) driver.current();
        ShadowWebView page = Shadows.shadowOf(web.webView);
        String token = UserSession.getToken();
        // Colons in the token are turned into commas in the query, so a token "a:b" loads
        // "?token=a,b", while the header on the next line carries it unchanged.
        assertEquals(PAGE + "?token=" + token.replace(":", ","), page.getLastLoadedUrl());
        assertEquals(token, page.getLastAdditionalHttpHeaders().get("token"));
        assertEquals(View.VISIBLE, web.titleBar.getVisibility());

        // The page's confirm(): the app's dialog shows its text; OK confirms, cancel cancels.
        WebChromeClient chrome = page.getWebChromeClient();
        List<String> answers = new ArrayList<>();
        // Returning true means the app shows the dialog itself instead of the WebView.
        assertTrue(chrome.onJsConfirm(web.webView, PAGE, "领取优惠券？", result(answers)));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("领取优惠券？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Kept in its own variable so its cancel can be checked after the dialogs close.
        JsResult giveUp = result(answers);
        chrome.onJsConfirm(web.webView, PAGE, "放弃领取？", giveUp);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        chrome.onJsAlert(web.webView, PAGE, "已领取", result(answers));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialogs' posted callbacks run before the answers are read.
        driver.settle(100);
        assertTrue(Shadows.shadowOf(giveUp).wasCancelled());   // Robolectric keeps a cancel on the result
        // The first confirm and the alert's OK each add "confirm"; the cancelled result is checked
        // through its shadow instead.
        assertEquals(List.of("confirm", "confirm"), answers);

        // The page's bridge: it reads the token, opens an app address through the router, closes its screen.
        JsBridge japp = (JsBridge) page.getJavascriptInterface("japp");
        assertEquals(token, japp.getToken());
        // An address under nativeApp is routed to a native screen, here the cart.
        japp.jumpByUrl("https://h5.shop.example/nativeApp/cart");
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof CartActivity, 5000));
        // The web screen finishes even though the cart now sits above it.
        japp.closePage();
        driver.settle(300);
        assertTrue(web.isFinishing());
    }

    @Test
    public void severalPicturesPickedForTheHomePagesFileInputReachThePage() {
        AppDriver driver = AppDriver.loginAsStore();
        // The home fragment holding the web view is added under tag "0", so the test waits for it
        // before reading htmlView.
        assertTrue(driver.screen(), driver.settleUntil(() -> driver.current() instanceof MainActivity
                && ((MainActivity) driver.current()).getSupportFragmentManager().findFragmentByTag("0") != null, 8000));
        CommonHtmlView html = ((HomeFragment) ((MainActivity) driver.current()).getSupportFragmentManager()
                .findFragmentByTag("0")).htmlView;

        // The page's file input opens the picker; the picker hands back two pictures as content URIs.
        List<Uri[]> given = new ArrayList<>();
        // given::add stands as the page's file callback, and null passes no chooser parameters.
        assertTrue(Shadows.shadowOf(html.webView).getWebChromeClient().onShowFileChooser(html.webView, given::add, null));
        driver.settle(100);
        // The picker goes out as a system chooser, the last intent sent to another app.
        assertEquals(Intent.ACTION_CHOOSER, driver.otherApps.get(driver.otherApps.size() - 1).getAction());
        Uri first = Uri.parse("content://com.android.providers.media.documents/document/image%3A31");
        Uri second = Uri.parse("content://com.android.providers.media.documents/document/image%3A32");
        // Several picked files come back as ClipData items rather than in the intent's data Uri.
        ClipData picked = new ClipData("pictures", new String[]{"image/*"}, new ClipData.Item(first));
        picked.addItem(new ClipData.Item(second));
        Intent data = new Intent();
        data.setClipData(picked);
        // The result is handed straight to the view with request code 20.
        html.onActivityResult(20, Activity.RESULT_OK, data);
        assertEquals(1, given.size());
        // Both pictures arrive in one call, in the order they were picked.
        assertArrayEquals(new Uri[]{first, second}, given.get(0));
    }

    /** The result a WebView hands its chrome client; records the page's dialog being confirmed. */
    private static JsResult result(List<String> answers) {
        // Each result records "confirm" or "cancel" in the shared list when its receiver is told
        // the outcome.
        return new JsResult(r -> answers.add(r.getResult() ? "confirm" : "cancel"));
    }

    /** The banner page on show (the pager's current item), or null before it is laid out. */
    private static View shownPage(Banner banner) {
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, and the holder stays
        // null until that page is laid out.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(banner.getCurrentItem());
        return holder == null ? null : holder.itemView;
    }
}
