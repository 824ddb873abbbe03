/*
 * Search header for the customer picker, combining a name box and a region picker. Both write into
 * one PostSearchBean owned by this view: the text listener sets the name, and the address listener
 * sets province, city and area. Each then passes the whole bean to this view's listener, so a new
 * search keeps the criterion set earlier by the other control.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.daka_ywy.daka_client;

import android.content.Context;
import android.util.AttributeSet;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.main_ywy.page_view.AddressYwyStateView;
import com.fendenix.yaohs.main_ywy.page_view.EdtYwySearchView;

public class DakaUserSearchView extends BaseXViewGroup {

    public EdtYwySearchView searchEdit;

    public PostSearchBean searchBean;

    public AddressYwyStateView addressView;

    @Override
    public int getLayoutId() {
        return R.layout.view_daka_serch;
    }

    @Override
    public void iniCreate(Context context) {
        super.iniCreate(context);
        // Both child listeners write into this bean, so it must exist before either of them
        // reports a change.
        searchBean = new PostSearchBean();
    }

    @Override
    public void iniView() {
        super.iniView();
        addressView = findViewById(R.id.daka_address_view);
        searchEdit = findViewById(R.id.daka_edt_view);
        // The hint asks for a company name, and this text is sent as business_name.
        searchEdit.setHint("请输入企业名称");
    }

    @Override
    public void initListener() {
        super.initListener();
        searchEdit.setOnViewChangeListener(new DakaUserSearchTextListener(this));
        addressView.setOnViewChangeListener(new DakaUserAddressListener(this));
    }

    public DakaUserSearchView(Context context) {
        super(context);
    }

    public DakaUserSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DakaUserSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
