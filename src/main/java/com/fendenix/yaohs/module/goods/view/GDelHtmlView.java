/*
 * Shows an HTML fragment in a WebView, wrapped in a fixed page shell. iniView sets up the WebView
 * once: JavaScript on, network images allowed, mixed content always allowed, single-column layout
 * and no zoom. setUrl wraps the given markup in a head that holds a script and styles, loads it
 * with no base URL and attaches a MultiModeWebViewClient.
 */
package com.fendenix.yaohs.module.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;

public class GDelHtmlView extends BaseXViewGroup {
    public WebView webView;

    public GDelHtmlView(Context context) {
        super(context);
    }

    public GDelHtmlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GDelHtmlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_html_view;
    }

    @Override
    public final void iniView() {
        super.iniView();
        webView = (WebView) findViewById(R.id.view_web);
        WebSettings websettings = webView.getSettings();
        // JavaScript must be on for the registerImageClickAction script that setUrl puts in the
        // page head.
        websettings.setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        // Lets the page load http and https resources side by side.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setSupportZoom(false);

        webView.getSettings().setUseWideViewPort(false);

        webView.getSettings().setBuiltInZoomControls(false);
    }

    /**
     * Takes HTML markup, not an address; the content goes between the shell's opening body tag and
     * the closing tags.
     */
    public void setUrl(String content) {
        // The script only defines registerImageClickAction, which gives each img an onclick that
        // navigates to the jpfimagepreview: scheme followed by the image src; nothing in this
        // string calls it. The style stretches images to full width with auto height and pads the
        // body.
        String html = "<html><head>" +
                "<script>" +
                "function registerImageClickAction(){" +
                " var imgs=document.getElementsByTagName('img');" +
                " var length=imgs.length;" +
                " for(var i=0;i<length;i++){" +
                " var img=imgs[i];" +
                " img.onclick=function(){" +
                " window.location.href='jpfimagepreview:'+this.src}" +
                " }" +
                " }" +
                "</script>" +
                "<style>img{width:100% !important;height:auto}body " +
                "{font-size:14px;color:666666;padding: 0pt 10px}</style>" +
                "</head><body>";
        String html2 = "</body></html>";

        // Joins the three parts in order: shell start, content, closing tags.
        String content2 = CommonHelper.joinThree(html,content,html2);
        // With a null base URL the content has no origin of its own, so relative links in it do
        // not resolve against any server.
        webView.loadDataWithBaseURL(null, content2, "text/html", "UTF-8", null);
        webView.setWebViewClient(new MultiModeWebViewClient(this,0));
    }

}
