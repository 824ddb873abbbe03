/*
 * Shows one announcement's detail page. The HomeQuee passed in the intent under "HomeQuee"
 * supplies the title and the id. initData fetches the full announcement by that id. Its HTML
 * content is wrapped in a page with a device-width viewport and CSS rules, then loaded into a
 * WebView. A loading view is shown before the request and hidden in onFinish, and the fetched
 * object replaces quee.
 */
package com.fendenix.yaohs.main.page_home.home.quee;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.HomeQuee;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class HomeQueeActivity extends BaseXActivity {

    public static final int defaultType = 0;

    public HomeQuee quee;
    public TextView titleText;
    public WebView webView;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_home_quee;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("公告详情");
        isTitleVisible(true);
        isTopVisible(true);
        // Read once here. initView uses it for the title and initData reads quee.id directly, so
        // the extra is required.
        quee = (HomeQuee) getIntent().getSerializableExtra("HomeQuee");
    }

    @Override
    public final void initView() {
        super.initView();
        titleText = findViewById(R.id.quee_title);
        webView = findViewById(R.id.quee_html);
        WebSettings settings = webView.getSettings();
        // 基础配置
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        // A value of 105 shows text at 105% of the default size.
        settings.setTextZoom(105);
        settings.setUseWideViewPort(true);         // 启用宽视图模式
        settings.setLoadWithOverviewMode(true);     // 自适应屏幕
        // SINGLE_COLUMN reflows content to the screen width, together with the CSS below that caps
        // element widths at 100%.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.setHorizontalScrollBarEnabled(false);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null); // 加速渲染

        // 初始内容
        if (quee != null) {
            // The passed title is shown at once, so the header is filled before the request
            // returns.
            titleText.setText(quee.title);
        }
    }

    @Override
    public final void initData() {
        super.initData();
        showLoadingView();
        // The announcement id and is_open set to 1 are sent with the GET request.
        final HashMap<String, Object> params = new HashMap();
        params.put("is_open", 1);
        params.put("id", quee.id);
        OKHttp.get(params, "https://shop.example/api/announcement/detail",
                new StringCallBack<HttpRoot<HomeQuee>>(this) {

                    @Override
                    public void onFinish() {
                        hideLoadingView();
                    }

                    @Override
                    public void onSuccessPerfect(final Response<HttpRoot<HomeQuee>> response) {
                        // The server's copy replaces the intent's object, so later reads of quee
                        // see the full announcement.
                        quee = response.body().content;
                        final String typesetting = quee.content;
                        // With null content the WebView is left blank and no message is shown.
                        if (typesetting != null) {
                            // joinThree receives the opening markup, the fetched content and the
                            // closing tags. The opening markup sets a non-zoomable device-width
                            // viewport and forces 14px #333333 text, 1.6 line height and 12px
                            // padding. It also scales images to fit and centres them, makes tables
                            // full width, and breaks long words in p, span and div.
                            String html = CommonHelper.joinThree("<html><head>" +
                                            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                                            "<style type=\"text/css\">" +
                                            " body { " +
                                            " word-wrap:break-word; " +
                                            "  font-size: 14px !important; " +
                                            "  color: #333333 !important; " +
                                            "  line-height: 1.6 !important; " +
                                            "  padding: 12px !important; " +
                                            "  margin: 0; " +
                                            "} " +
                                            "img { " +
                                            " max-width:100% !important; " +
                                            "  height:auto !important; " +
                                            "  display: block; " +
                                            "  margin: 10px auto; " +
                                            "} " +
                                            "table { " +
                                            " width: 100% !important; " +
                                            "  border-collapse: collapse; " +
                                            "} " +
                                            "p, span, div { " +
                                            " max-width: 100% !important; " +
                                            "  word-break: break-all !important; " +
                                            "} " +
                                            "</style>" +
                                            "</head>" +
                                            "<body>", typesetting, "</body></html>");
                            // A null base URL gives relative links and image paths in the content
                            // nothing to resolve against, so only absolute sources load.
                            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                        }
                    }
                });
    }
}
