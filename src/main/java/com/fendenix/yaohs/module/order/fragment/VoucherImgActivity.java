/*
 * Shows one transfer-voucher image in a list and wires its item and confirm-button clicks.
 * initCreate reads the image URL and order id from the launching intent and builds the adapter
 * over a one-item list. initView binds the views and attaches that adapter. initListener then
 * attaches the click handlers. submitTransfer posts the picture list and order id as JSON, and the
 * reply goes to TransferSubmitCallback.
 */
package com.fendenix.yaohs.module.order.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.mod_bean.UpImgsBean;

import app.home.adapter.HomeMultiAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VoucherImgActivity extends BaseXActivity {
    public TextView okButton;
    public RecyclerView recyclerView;
    public HomeMultiAdapter adapter;
    public static final int DEFAULT_VALUE = 0;
    public String orderId = "";

    @Override
    public final int getLayoutId() {
        return R.layout.activity_voucher_img;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        isTitleVisible(true);
        setTitleText("\u4e0a\u4f20\u8f6c\u8d26\u51ed\u8bc1");
        // A missing extra leaves orderId null, and that null is passed along unchanged.
        String url = getIntent().getStringExtra("Url");
        orderId = getIntent().getStringExtra("orderid");
        images = new ArrayList<>();
        // A null or empty URL becomes an empty string, so the list always holds exactly one item.
        if(TextUtils.isEmpty(url)){
            url = "";
        }
        images.add(new UpImgsBean(url));
        adapter = new HomeMultiAdapter(R.layout.re_ximg, 22, images);

    }

    public ArrayList<UpImgsBean> images;

    @Override
    public final void initListener() {
        super.initListener();
        // Needs adapter from initCreate and okButton from initView, so both must have run before
        // this.
        adapter.setOnItemChildClickListener(new VoucherImgClickListener(this));
        okButton.setOnClickListener(new VoucherActionListener(this, 0));
    }

    @Override
    public final void initView() {
        super.initView();
        okButton = findViewById(R.id.vou_imgs_ok);
        recyclerView = findViewById(R.id.vou_imgs_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public static void submitTransfer(VoucherImgActivity act, String orderUrl, String orderId) {
        // The request's picture field is a list, so the single URL is wrapped in a one-element
        // list.
        ArrayList images = new ArrayList<String>();
        images.add(orderUrl);
        Map map = new HashMap();
        map.put("picture", images);
        map.put("orderId", orderId);
        String param = JSONTools.toJSON(map);
        String requestUrl = "https://shop.example/api/user/transaction/transferAccount";
        OKHttp.post(param, requestUrl, new TransferSubmitCallback(act, MyApp.instance));
    }

}
