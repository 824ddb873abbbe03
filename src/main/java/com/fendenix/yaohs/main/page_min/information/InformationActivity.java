/*
 * Screen that shows the searchable product-information list. initView clears keyWords and loads
 * the first page, and initListener attaches the row handler and the two search triggers. search
 * copies the trimmed search text into the list view and then refreshes it.
 */
package com.fendenix.yaohs.main.page_min.information;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import app.home.HomeClickListener;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;

public class InformationActivity extends BaseXActivity {
    
    public static final int FLAG = 0;
    
    public EditText searchEdit;
    public ImageView searchImg;
    public InfoListView infoListView;
    
    @Override
    public final int getLayoutId() {
        return R.layout.activity_information;
    }
    
    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("商品资料");
    }
    
    @Override
    public final void initView() {
        super.initView();
        searchEdit = findViewById(R.id.info_search_edt);
        searchImg = findViewById(R.id.info_search_img);
        infoListView = findViewById(R.id.info_list_view);
        // Set before refreshLoading so the first request carries an empty keyword rather than
        // null.
        infoListView.keyWords = "";
        infoListView.refreshLoading();
    }
    
    @Override
    public final void initListener() {
        super.initListener();
        // The handler is registered on the adapter that the list view built, so initView must run
        // before this.
        infoListView.getAdapter().setOnItemClickListener(new InfoItemClickListener(this));
        searchImg.setOnClickListener(new HomeClickListener(this, 9));
        // 3 is the IME search action
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == 3) {
                search(this);
                return true;
            }
            return false;
        });
    }
    
    /**
     * The input is trimmed first, so "  mask " searches for "mask" and a box holding only spaces
     * counts as empty.
     */
    public static void search(InformationActivity informationActivity) {
        String content = informationActivity.searchEdit.getText().toString().trim();
        informationActivity.hideSoftKeyboard(informationActivity);
        if (!TextUtils.isEmpty(content)) {
            informationActivity.infoListView.keyWords = content;
            informationActivity.infoListView.refreshLoading();
        } else {
            informationActivity.infoListView.keyWords = "";
            informationActivity.infoListView.refreshLoading();
        }
    }
}
