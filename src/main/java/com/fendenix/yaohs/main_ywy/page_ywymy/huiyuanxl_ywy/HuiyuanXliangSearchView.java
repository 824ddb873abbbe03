/*
 * Collects the keyword, date range and region into one kept PostSearchBean and passes it to the
 * listener the host set. The region reaches the bean early, through HuiyuanAddressListener, when
 * the user picks it. The keyword and dates are read only at submit time in submitSearch. The
 * host's HuiyuanSearchResultListener copies the bean's fields rather than keeping the bean.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.huiyuanxl_ywy;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.main.page_home.home.view.HomeMultiClickListener;
import com.fendenix.yaohs.main_ywy.page_view.AddressYwyStateView;
import com.fendenix.yaohs.main_ywy.page_view.TimeYwyStateView;

import java.util.ArrayList;

import keyboard.KeyboardUtils;

/**
 * Filter panel made of a date range, region, and keyword; submitting reports its PostSearchBean
 * to the listener with code 100.
 */
public class HuiyuanXliangSearchView extends BaseXViewGroup {

    public AddressYwyStateView addressView;
    public EditText keywordEdit;
    public TextView okButton;
    public PostSearchBean searchBean;
    public TimeYwyStateView timeView;

    public HuiyuanXliangSearchView(Context context) {
        super(context);
        new ArrayList();
    }

    /**
     * Fills the kept bean, which holds the region ids that HuiyuanAddressListener set, and hands it
     * on.
     */
    public static void submitSearch(HuiyuanXliangSearchView huiyuanXliangSearchView) {
        try {
            KeyboardUtils.hideSoftInput(huiyuanXliangSearchView.keywordEdit);
            // The keyword is trimmed, so "  abc " becomes "abc" and an all-space entry becomes an
            // empty string.
            String str = TextUtils.isEmpty(huiyuanXliangSearchView.keywordEdit.getText().toString().trim()) ? "" : huiyuanXliangSearchView.keywordEdit.getText().toString().trim();
            PostSearchBean postSearchBean = huiyuanXliangSearchView.searchBean;
            postSearchBean.edt_string = str;
            // Start and end are read from the time view at submit time, so a date change counts
            // only once the search is submitted.
            postSearchBean.start_time = huiyuanXliangSearchView.timeView.getSTimeString();
            huiyuanXliangSearchView.searchBean.end_time = huiyuanXliangSearchView.timeView.getETimeString();
            // Event code 100 marks a submitted search. HuiyuanSearchResultListener ignores the
            // code and reads only the bean.
            huiyuanXliangSearchView.getListener().onCallback(100, huiyuanXliangSearchView.searchBean);
        } catch (Exception e) {
            // Any exception in these steps is logged and the submit ends there.
            LogUtils.e(e);
        }
    }

    @Override // com.fendenix.yaohs.base.BaseXViewGroup
    public void iniCreate(Context context) {
        super.iniCreate(context);
        // Made once, as DakaUserSearchView does, so a region picked before the first search is kept.
        searchBean = new PostSearchBean();
    }

    @Override // com.fendenix.yaohs.base.BaseXViewGroup
    public void iniView() {
        super.iniView();
        // initListener and submitSearch use the views found here, so this must run before either
        // of them.
        this.timeView = (TimeYwyStateView) findViewById(R.id.time_ywy_view);
        this.addressView = (AddressYwyStateView) findViewById(R.id.address_ywy_view);
        this.okButton = (TextView) findViewById(R.id.hyxl_ok);
        this.keywordEdit = (EditText) findViewById(R.id.hyxl_edt);
    }

    @Override // com.fendenix.yaohs.base.BaseXViewGroup
    public void initListener() {
        super.initListener();
        this.okButton.setOnClickListener(new HomeMultiClickListener(this, 26));
        // The keyboard's search action submits and consumes the event. Other actions return false,
        // so the default handling still runs.
        this.keywordEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                submitSearch(this);
                return true;
            }
            return false;
        });
        // Region picks are stored on the kept searchBean, which submitSearch hands on.
        this.addressView.setOnViewChangeListener(new HuiyuanAddressListener(this));
    }

    @Override // com.fendenix.yaohs.base.BaseXViewGroup
    public int getLayoutId() {
        return R.layout.view_ywy_hyxl_search;
    }

    public HuiyuanXliangSearchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        new ArrayList();
    }

    public HuiyuanXliangSearchView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        new ArrayList();
    }
}
