/*
 * Home-page search bar made of a SearchViewFlipperView for rotating query hints, a QR button and a
 * search button. iniView looks up the three children, initListener wires the QR button, and
 * setData fills the flipper and then wires the search button. Because setData uses the flipper
 * that iniView found, it must be called after iniView.
 */
package com.fendenix.yaohs.main.page_home.home.view.search_quee;

import app.home.SearchClickListener;
import app.home.SearchQueryBean;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchView extends BaseXViewGroup {
    public SearchViewFlipperView searchFlipper;
    public ImageView btnQr, btnSearchOk;

    public HomeSearchView(Context context) {
        super(context);
    }

    public HomeSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_search_home;
    }

    @Override
    public final void iniView() {
        super.iniView();
        searchFlipper = findViewById(R.id.search_fipp_view);
        btnSearchOk = findViewById(R.id.btn_search_ok);
        btnQr = findViewById(R.id.btn_qr);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // This listener uses btnQr, which iniView assigns, so it needs iniView to have run first.
        btnQr.setOnClickListener(new SearchClickListener(this, 0));
    }

    public void setData(List<SearchQueryBean> list) {
        try {
            if (ListUtils.isEmpty(list)) {
                list = new ArrayList<>();
                // With no queries the flipper still gets one placeholder hint, so it never
                // receives an empty list and does not hide itself.
                list.add(new SearchQueryBean("名称|首拼|厂家|编号|条码"));
            }
            searchFlipper.setData(list);
            // The search button only gets its listener here, so it does nothing when tapped until
            // the first setData call, and each later call replaces the listener.
            btnSearchOk.setOnClickListener(new SearchClickListener(this, 1));
        } catch (Exception e) {
            // Any exception is logged and swallowed, so a failed update leaves the bar as it was.
            LogUtils.e(e);
        }
    }
}
